/*
 * Exercises ReportService in three ways. One test fills a template with a Consultation and reads
 * the cells back. Two tests check the exception chains of failing runs: a query on a table that is
 * absent, and a classpath without the PostgreSQL driver. In both failures the outer message is
 * "Error processing report", and the cause carries the detail. Output files go to a
 * TemporaryFolder, so no test writes into the working directory.
 */
package com.gallenex.excelReporter.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Fills templates through ReportService, and follows its error paths through DataService.
 */
public class ReportServiceTest {
    /**
     * JUnit creates a new folder for each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void printFdsFillsTheTemplateUnderVar() throws Exception {
        Consultation c = new Consultation();
        c.setVar("c");
        c.setNumFds("FDS-42");
        c.setNomAss("Sawadogo");
        c.setMtr("1500");
        String out = new File(tmp.getRoot(), "fds_out.xlsx").getPath();

        // The assertions expect numFds, nomAss and mtr in cells 0 to 2 of the first row; mtr is
        // given as the text "1500", so it is read back as a string cell.
        new ReportService().printFds(c, "src/test/resources/fds.xlsx", out);

        try (FileInputStream in = new FileInputStream(out)) {
            Row row = new XSSFWorkbook(in).getSheetAt(0).getRow(0);
            assertEquals("FDS-42", row.getCell(0).getStringCellValue());
            assertEquals("Sawadogo", row.getCell(1).getStringCellValue());
            assertEquals("1500", row.getCell(2).getStringCellValue());
        }
    }

    @Test
    public void sqlErrorIsWrapped() throws Exception {
        Request r = new Request();
        r.setDbType("POSTGRES");
        r.setDbServer("127.0.0.1");
        r.setDbPort("5432");
        r.setDbName("stat");
        r.setDbUser("postgres");
        r.setVar("b");
        // The query is expected to fail on dw.absente, the table the test name calls missing,
        // which drives runReport into its error path.
        r.setSql("select * from dw.absente");
        try {
            // newFile creates an empty file, so the output path exists before the run.
            new ReportService().runReport(Collections.singletonList(r), "test.xlsx", tmp.newFile().getPath());
            fail();
        } catch (Exception e) {
            assertEquals("Error processing report", e.getMessage());
            assertEquals("impossible de continuer; erreur détectée!", e.getCause().getMessage());
        }
    }

    @Test
    public void missingDriverIsWrapped() throws Exception {
        // Copies the test classpath, dropping every entry whose path contains "postgresql".
        List<URL> urls = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (!path.contains("postgresql")) {
                urls.add(new File(path).toURI().toURL());
            }
        }
        // The parent is the platform loader rather than the application loader, so Request and
        // ReportService are loaded again from the filtered URLs and cannot reach the driver.
        // Because they are then distinct types, they can only be used through reflection.
        try (URLClassLoader noDriver = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
            Object r = noDriver.loadClass(Request.class.getName()).getConstructor().newInstance();
            // Only dbType is set, which is enough for getDriverClass to name
            // org.postgresql.Driver.
            r.getClass().getMethod("setDbType", String.class).invoke(r, "POSTGRES");
            Object service = noDriver.loadClass(ReportService.class.getName()).getConstructor().newInstance();
            service.getClass().getMethod("runReport", List.class, String.class, String.class)
                    .invoke(service, Collections.singletonList(r), "test.xlsx", tmp.newFile().getPath());
            fail();
        } catch (InvocationTargetException e) {
            assertEquals("Error processing report", e.getCause().getMessage());
            assertEquals("impossible de charger le driver", e.getCause().getCause().getMessage());
            assertTrue(e.getCause().getCause().getCause() instanceof ClassNotFoundException);
        }
    }
}
