/*
 * Keeps a DataTable's column titles and width weights in two parallel lists that only the nested
 * Builder fills, one pair per item call, so index i of both lists always describes the same
 * column.
 */
package com.app.libraries.datatable.model;

import java.util.ArrayList;
import java.util.List;

/** The column titles of a DataTable, each with its share of the width. */
public class DataTableHeader {
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> weights = new ArrayList<>();

    public List<String> getTitles() {
        return titles;
    }

    public List<Integer> getWeights() {
        return weights;
    }

    public static class Builder {
        private final DataTableHeader header = new DataTableHeader();

        public Builder item(String title, int weight) {
            header.titles.add(title);
            header.weights.add(weight);
            return this;
        }

        /**
         * build hands out the same header each time, so items added after build still change a
         * header already returned.
         */
        public DataTableHeader build() {
            return header;
        }
    }
}
