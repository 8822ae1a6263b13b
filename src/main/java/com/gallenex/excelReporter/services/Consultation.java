/*
 * A mutable bean that holds one record for ReportService.printFds. Every field is a String with a
 * plain getter and setter, so this class does no parsing, validation or formatting. The template
 * gets the values exactly as the caller set them. One property, var, is not record data: it names
 * the key under which the whole object is put into the template's bean map.
 */
package com.gallenex.excelReporter.services;

public class Consultation {
    private String numFds;
    /**
     * Although this looks like a date, it is held as text, so the format depends on whatever the
     * caller stores.
     */
    private String datFds;
    private String centre;
    private String nomAss;
    private String codAss;

    private String nomben;
    private String codBen;

    private String libSou;
    private String codPol;
    private String libPre;

    /**
     * These values are Strings too, so amounts or codes are never checked or converted here.
     */
    private String ttm;
    private String licTar;
    private String codAff;
    private String mtr;
    private String mtp;

    /**
     * This is a separate property from ttm, and nothing in this class keeps the two consistent.
     */
    private String ttmPharma;

    /**
     * printFds uses this as the map key, so it must match the name the template's expressions use
     * for this bean.
     */
    private String var;

    public String getVar() {
        return var;
    }

    public void setVar(String var) {
        this.var = var;
    }

    public String getTtmPharma() {
        return ttmPharma;
    }

    public void setTtmPharma(String ttmPharma) {
        this.ttmPharma = ttmPharma;
    }

    public String getNumFds() {
        return numFds;
    }

    public void setNumFds(String numFds) {
        this.numFds = numFds;
    }

    public String getDatFds() {
        return datFds;
    }

    public void setDatFds(String datFds) {
        this.datFds = datFds;
    }

    public String getCentre() {
        return centre;
    }

    public void setCentre(String centre) {
        this.centre = centre;
    }

    public String getNomAss() {
        return nomAss;
    }

    public void setNomAss(String nomAss) {
        this.nomAss = nomAss;
    }

    public String getCodAss() {
        return codAss;
    }

    public void setCodAss(String codAss) {
        this.codAss = codAss;
    }

    public String getNomben() {
        return nomben;
    }

    public void setNomben(String nomben) {
        this.nomben = nomben;
    }

    public String getCodBen() {
        return codBen;
    }

    public void setCodBen(String codBen) {
        this.codBen = codBen;
    }

    public String getLibSou() {
        return libSou;
    }

    public void setLibSou(String libSou) {
        this.libSou = libSou;
    }

    public String getCodPol() {
        return codPol;
    }

    public void setCodPol(String codPol) {
        this.codPol = codPol;
    }

    public String getLibPre() {
        return libPre;
    }

    public void setLibPre(String libPre) {
        this.libPre = libPre;
    }

    public String getTtm() {
        return ttm;
    }

    public void setTtm(String ttm) {
        this.ttm = ttm;
    }

    public String getLicTar() {
        return licTar;
    }

    public void setLicTar(String licTar) {
        this.licTar = licTar;
    }

    public String getCodAff() {
        return codAff;
    }

    public void setCodAff(String codAff) {
        this.codAff = codAff;
    }

    public String getMtr() {
        return mtr;
    }

    public void setMtr(String mtr) {
        this.mtr = mtr;
    }

    public String getMtp() {
        return mtp;
    }

    public void setMtp(String mtp) {
        this.mtp = mtp;
    }
}
