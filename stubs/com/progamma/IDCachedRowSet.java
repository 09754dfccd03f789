// Stand-in for the com.progamma runtime, written from its callers in this project.
package com.progamma;

import java.sql.Clob;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rows of a query, read into memory. A new row set stands before its first row; MoveNext steps
 * onto the next one, and EOF is true once no row is left.
 */
public class IDCachedRowSet
{
    private final ArrayList<HashMap<String, IDVariant>> Rows = new ArrayList<>();
    private int Pos = -1;

    IDCachedRowSet(ResultSet rs) throws SQLException
    {
        ResultSetMetaData md = rs.getMetaData();
        while (rs.next())
        {
            HashMap<String, IDVariant> row = new HashMap<>();
            for (int i = 1; i <= md.getColumnCount(); i++)
            {
                Object v = rs.getObject(i);
                row.put(md.getColumnLabel(i).toUpperCase(), new IDVariant(v instanceof Clob ? rs.getString(i) : v));
            }
            Rows.add(row);
        }
    }

    public boolean EOF() { return Rows.isEmpty() || Pos >= Rows.size(); }

    public void MoveNext() { Pos++; }

    // The column of the current row; column names are matched without regard to case.
    public IDVariant Get(String Column, int Type) { return Rows.get(Pos).get(Column.toUpperCase()); }

    public void Close() { Rows.clear(); }
}
