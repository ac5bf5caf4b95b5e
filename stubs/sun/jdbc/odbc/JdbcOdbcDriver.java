/*
 * STAND-IN, not the real JDBC-ODBC bridge. Java 8 and later have no sun.jdbc.odbc
 * and these machines have no Microsoft Access ODBC driver. This small class takes
 * the place of the bridge for TareaExportarExcavacionMDB: it registers itself for
 * "jdbc:odbc:" URLs, reads the .mdb file from the DBQ= part of the URL and hands
 * the connection on to UCanAccess, which does the real reading and writing of the
 * Access file. The ODBC connection properties (charSet, user, password) are not
 * handed on: UCanAccess has its own and would misread them.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {

    static {
        try {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith("jdbc:odbc:");
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        // Only an upper-case DBQ= key is found, unlike ODBC, whose keywords ignore case. All other
        // keys are dropped.
        int inicio = url.indexOf("DBQ=");
        if (inicio < 0) {
            throw new SQLException("Falta DBQ= en " + url);
        }
        int fin = url.indexOf(';', inicio);
        String archivo = url.substring(inicio + 4, fin < 0 ? url.length() : fin);
        return DriverManager.getConnection("jdbc:ucanaccess://" + archivo);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
