/*
 * Holds one DataTable row's cell values in column order plus a record id. The Builder appends
 * values one at a time, and the id is set afterwards through setRowId; it stays 0 until then.
 */
package com.app.libraries.datatable.model;

import java.util.ArrayList;
import java.util.List;

/** One row of a DataTable: its values in column order, and the id of the record it shows. */
public class DataTableRow {
    private final List<String> values = new ArrayList<>();
    private int rowId;

    public List<String> getValues() {
        return values;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public static class Builder {
        private final DataTableRow row = new DataTableRow();

        public Builder value(String value) {
            row.values.add(value);
            return this;
        }

        public DataTableRow build() {
            return row;
        }
    }
}
