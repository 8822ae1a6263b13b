package com.gallenex.excelReporter.services;

/**
 * Connection settings and SQL of one query, with the name under which its rows reach the template.
 */
public class Request {
    private String dbType;
    private String dbServer;
    private String dbPort;
    private String dbName;

    private String dbUser;
    private String dbPwd;

    private String var;
    private String sql;

    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    public void setDbServer(String dbServer) {
        this.dbServer = dbServer;
    }

    public void setDbPort(String dbPort) {
        this.dbPort = dbPort;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getDbUser() {
        return dbUser;
    }

    public void setDbUser(String dbUser) {
        this.dbUser = dbUser;
    }

    public String getDbPwd() {
        return dbPwd;
    }

    public void setDbPwd(String dbPwd) {
        this.dbPwd = dbPwd;
    }

    public String getVar() {
        return var;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    /**
     * JDBC driver class of the database type.
     */
    public String getDriverClass() {
        // Only the exact, case-sensitive "POSTGRES" has a driver here. Any other type, including
        // an unset one, gives null.
        if ("POSTGRES".equals(dbType)) {
            return "org.postgresql.Driver";
        }
        return null;
    }

    /**
     * JDBC URL built from the database type, server, port and name.
     */
    public String getDbUrl() {
        if ("POSTGRES".equals(dbType)) {
            return "jdbc:postgresql://" + dbServer + ":" + dbPort + "/" + dbName;
        }
        return null;
    }
}
