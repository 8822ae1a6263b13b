/*
 * Runs one SQL query described by a Request and returns its rows as a RowSetDynaClass. The rows
 * are copied out of the ResultSet, keeping column names in the case the driver reports (lowerCase
 * is false), so they stay readable after the connection closes. Each call loads the driver class,
 * opens its own DriverManager connection and closes it afterwards. Driver-loading and SQL failures
 * are rethrown as a plain Exception that keeps the cause.
 */
package com.gallenex.excelReporter.services;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.commons.beanutils.RowSetDynaClass;

public class DataService {
    public RowSetDynaClass runRequest(Request r) throws Exception {
        Connection connection = null;
        try {
            //1. Register JDBC Driver
            Class.forName(r.getDriverClass());
            System.out.println("JDBC Driver Registered!");

            //2. Open Connection to database
            connection = DriverManager.getConnection(r.getDbUrl(), r.getDbUser(), r.getDbPwd());
            System.out.println("You made it, take control your database now!");

            System.out.println("Creating statement...");

            //3. Generate statement
            Statement stmt = connection.createStatement();
            // executeQuery accepts only statements that return a result set; for others, JDBC
            // throws SQLException, which is rewrapped below.
            ResultSet rs = stmt.executeQuery(r.getSql());

            //4. Copy the rows into a disconnected dyna class
            RowSetDynaClass rsdc = new RowSetDynaClass(rs, false);

            //5. Close all connections
            rs.close();
            // The rows have already been copied, so closing here leaves the returned object
            // usable.
            stmt.close();

            connection.close();

            return rsdc;
        } catch (ClassNotFoundException e) {
            System.out.println("Where is your database JDBC Driver? Include in your library path!");
            e.printStackTrace();

            throw new Exception("impossible de charger le driver", e);
        } catch (SQLException e) {
            e.printStackTrace();
            throw new Exception("impossible de continuer; erreur détectée!", e);
        } finally {
            // Closing the connection also closes its statement when a step above has thrown.
            if (connection != null) {
                // This also runs after a successful call. Closing an already closed JDBC
                // Connection is a no-op.
                connection.close();
            }
        }

    }
}
