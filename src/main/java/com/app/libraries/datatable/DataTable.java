/*
 * Builds the table from nested LinearLayouts: a vertical column of horizontal lines, with one
 * TextView per cell. The setters only store the header and rows, and nothing changes on screen
 * until inflate rebuilds every line from them. The row listener is read when a tap happens, so it
 * may be set before or after inflate.
 */
package com.app.libraries.datatable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.libraries.datatable.model.DataTableHeader;
import com.app.libraries.datatable.model.DataTableRow;
import com.ralrobex.assetmonitoring.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain table: a header line of titles and one line per row, the columns sized by the header's
 * weights. setHeader and setRows give the content, inflate draws it; a tap or long tap on a row
 * reports the row's id and position.
 */
public class DataTable extends LinearLayout {
    /**
     * position is the row's index in the rows list; rowId is whatever that row carries.
     */
    public interface OnRowClick {
        void onClick(int rowId, int position);

        void onLongClick(int rowId, int position);
    }

    /**
     * Starts as an empty header, so inflate before setHeader still draws one header line with no
     * cells.
     */
    private DataTableHeader header = new DataTableHeader.Builder().build();
    private List<DataTableRow> rows = new ArrayList<>();
    private OnRowClick onRowClick;

    public DataTable(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }

    public DataTableHeader getHeader() {
        return header;
    }

    public void setHeader(DataTableHeader header) {
        this.header = header;
    }

    public List<DataTableRow> getRows() {
        return rows;
    }

    public void setRows(List<DataTableRow> rows) {
        this.rows = rows;
    }

    public void setOnRowClickListener(OnRowClick onRowClick) {
        this.onRowClick = onRowClick;
    }

    /** Draws the header and the rows anew. */
    public void inflate(Context context) {
        // Removes the old lines, so a second inflate does not append another copy.
        removeAllViews();
        addView(line(context, header.getTitles(), true));
        for (int position = 0; position < rows.size(); position++) {
            DataTableRow row = rows.get(position);
            LinearLayout line = line(context, row.getValues(), false);
            // A copy the lambdas can capture, since the loop counter keeps changing.
            int index = position;
            line.setOnClickListener(view -> {
                if (onRowClick != null) onRowClick.onClick(row.getRowId(), index);
            });
            line.setOnLongClickListener(view -> {
                if (onRowClick != null) onRowClick.onLongClick(row.getRowId(), index);
                // True only when a listener took the long tap; false leaves it unhandled.
                return onRowClick != null;
            });
            addView(line);
        }
    }

    private LinearLayout line(Context context, List<String> values, boolean isHeader) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        for (int column = 0; column < values.size(); column++) {
            TextView cell = new TextView(context);
            cell.setText(values.get(column));
            cell.setPadding(8, 8, 8, 8);
            cell.setTextColor(getResources().getColor(isHeader ? R.color.colorPrimary : R.color.primary_text));
            // Width 0 plus a weight splits the line by weight, and a column beyond the weights
            // list gets 1. For example, weights 2 and 1 with three cells give 2:1:1, that is half,
            // a quarter and a quarter.
            int weight = column < header.getWeights().size() ? header.getWeights().get(column) : 1;
            line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        }
        return line;
    }
}
