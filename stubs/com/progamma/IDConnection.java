// Stand-in for the com.progamma runtime, written from its callers in this project.
package com.progamma;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * A JDBC connection, as the documents query it.
 */
public class IDConnection
{
    private final Connection Conn;

    public IDConnection(Connection c) { Conn = c; }

    public IDCachedRowSet OpenRS(StringBuffer SQL) throws SQLException
    {
        try (Statement st = Conn.createStatement(); ResultSet rs = st.executeQuery(SQL.toString()))
        {
            return new IDCachedRowSet(rs);
        }
    }
}
