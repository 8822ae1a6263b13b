/*
 * Fills an Excel template through jxls XLSTransformer from a map of named beans. runReport runs
 * each Request through DataService in list order and stores its rows under its var. printFds
 * stores a single Consultation under its var.
 */
package com.gallenex.excelReporter.services;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jxls.transformer.XLSTransformer;

import org.apache.commons.beanutils.RowSetDynaClass;

public class ReportService {
    public void runReport(List<Request> requests, String template, String templateOut) throws Exception {

        Map beans = new HashMap<>();

        DataService dbServ = new DataService();

        try {
            for (Request r : requests) {
                RowSetDynaClass rsdc = dbServ.runRequest(r);
                // If two requests share a var, the later one overwrites the earlier rows.
                beans.put(r.getVar(), rsdc.getRows());
            }

            XLSTransformer transformer = new XLSTransformer();
            // This runs only if every query succeeds, so one failed query means no output file is
            // written.
            transformer.transformXLS(template, beans, templateOut);
        } catch (Exception e) {
            throw new Exception("Error processing report", e);
        }
    }

    public void printFds(Consultation c, String template, String templateOut) throws Exception {

        Map beans = new HashMap<>();

        try {
            // The template reads the Consultation's getters as properties of this one bean.
            beans.put(c.getVar(), c);

            XLSTransformer transformer = new XLSTransformer();
            transformer.transformXLS(template, beans, templateOut);
        } catch (Exception e) {
            throw new Exception("Error processing report", e);
        }
    }
}
