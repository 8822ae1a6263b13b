/*
 * Seeds the dw.souscripteur and dw.police tables of the local stat PostgreSQL database, sets
 * db.server and db.port as system properties, runs App.main, then reads test_out.xlsx back. The
 * checks expect only the policies with cod_pay "BFA" on the first sheet, in rows 1 and 2, with
 * P3/Kabore before P1/Zongo, which is name order.
 */
package com.gallenex.excelReporter;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

/**
 * Runs App.main against the local database stat and reads back test_out.xlsx.
 */
public class AppTest {
    @Test
    public void mainListsTheBfaPoliciesByName() throws Exception {
        // police is emptied before souscripteur, so rows that point at a subscriber through
        // lien_sou are gone before the subscriber itself.
        try (Connection c = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/stat", "postgres", "")) {
            update(c, "delete from dw.police");
            update(c, "delete from dw.souscripteur");
            String sou = "insert into dw.souscripteur (id, lib_sou) values (?, ?)";
            update(c, sou, 1, "Zongo");
            update(c, sou, 2, "Ouedraogo");
            update(c, sou, 3, "Kabore");
            String pol = "insert into dw.police (cod_pol, lien_sou, cod_pay) values (?, ?, ?)";
            update(c, pol, "P1", 1, "BFA");
            // P2 is the single row with a cod_pay other than "BFA", so it is the one the report
            // must leave out.
            update(c, pol, "P2", 2, "CIV");
            update(c, pol, "P3", 3, "BFA");
        }
        File out = new File("test_out.xlsx");
        // Removing the old output means a stale file cannot pass the checks; if App.main writes
        // nothing, the FileInputStream below throws.
        out.delete();
        System.setProperty("db.server", "127.0.0.1");
        System.setProperty("db.port", "5432");

        App.main(new String[0]);

        try (FileInputStream in = new FileInputStream(out)) {
            Sheet sheet = new XSSFWorkbook(in).getSheetAt(0);
            assertEquals("P3", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals("Kabore", sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals("P1", sheet.getRow(2).getCell(0).getStringCellValue());
            assertEquals("Zongo", sheet.getRow(2).getCell(1).getStringCellValue());
            // getLastRowNum is zero-based, so 2 means nothing follows the two expected rows.
            assertEquals(2, sheet.getLastRowNum());
        }
    }

    /**
     * Binds the values to the JDBC parameters in order, starting at index 1; with no values the
     * SQL runs as written.
     */
    private static void update(Connection c, String sql, Object... values) throws Exception {
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }
}
