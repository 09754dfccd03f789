package ValraTo;

import com.progamma.IDConnection;

import java.io.InputStream;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * The application's database. Its settings are in valrato.properties; a system property of the
 * same key overrides one.
 */
public class QualibusDatabase
{
    private IDConnection DB = null;

    // The connection, opened on first use.
    public IDConnection DBO() throws Exception
    {
        if (DB == null)
        {
            Properties p = new Properties();
            try (InputStream in = QualibusDatabase.class.getResourceAsStream("/valrato.properties"))
            {
                p.load(in);
            }
            p.putAll(System.getProperties());
            DB = new IDConnection(DriverManager.getConnection(p.getProperty("valrato.db.url"), p.getProperty("valrato.db.user"), p.getProperty("valrato.db.password")));
        }
        return DB;
    }

    public IDConnection GetDB() { return DB; }
}
