/*
 * Command-line entry point that builds one PostgreSQL query request and passes it to
 * ReportService, which fills test.xlsx into test_out.xlsx. The server, port and password can be
 * overridden with system properties.
 */
package com.gallenex.excelReporter;

import com.gallenex.excelReporter.services.ReportService;
import com.gallenex.excelReporter.services.Request;

import java.util.Collections;

public class App {
    public static void main(String[] args) {
        final String template = "test.xlsx";
        final String templateOut = "test_out.xlsx";

        // The query aliases its columns as value and name, so each row reaches the template with
        // properties under those two names.
        String sql = "select cod_pol as value, lib_sou as name from dw.police p " +
                "inner join dw.souscripteur s on s.id = p.lien_sou " +
                "where p.cod_pay = 'BFA' " +
                "order by name";

        Request r = new Request();
        r.setDbType("POSTGRES");
        r.setDbServer(System.getProperty("db.server", "reports-db.example"));
        r.setDbPort(System.getProperty("db.port", "5434"));
        r.setDbName("stat");

        r.setDbUser("postgres");
        r.setDbPwd(System.getProperty("db.pwd", "<DB_PASSWORD>"));

        // The template must use the key b to reach the rows of this query.
        r.setVar("b");
        r.setSql(sql);

        ReportService reportServ = new ReportService();
        try {
            reportServ.runReport(Collections.singletonList(r), template, templateOut);
        } catch (Exception e) {
            // Failures are only printed, so the program still ends normally.
            e.printStackTrace();
        }
    }
}
