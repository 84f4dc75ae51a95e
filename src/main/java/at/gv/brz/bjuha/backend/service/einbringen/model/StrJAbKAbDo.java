/*
 * Serializable value object carrying one submitted financial statement after parsing: the raw
 * upload bytes in bilanz, their UTF-8 text in xml, the parsed DOM in document, and single values
 * read from it by XPath such as fnr, biljmt, pruefsumme, groessenKlasse and ueberschrift.
 * JAb4Mapper.buildNachricht creates a JahresabschlussDo or KonzernabschlussDo subtype and fills it
 * through the setters, and callers read it back through the getters. Every field starts as null
 * until it is set.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model;

import java.io.Serializable;

import org.w3c.dom.Document;

public class StrJAbKAbDo implements Serializable  {
  private static final long serialVersionUID = -2866299617344342308L;
  
  private String version = null;
  /**
   * Holds the exact bytes read from the input stream; xml is their UTF-8 decoding, so the two
   * describe the same content.
   */
  private byte[] bilanz  = null;
  private Document document = null;
  private String xml = null;
  
  private String fnr = null;
  
  private String biljmt = null;
  /**
   * Unlike the private fields above, these are package-private, so other classes in this package
   * can reach them directly as well as through the setters.
   */
  String pruefsumme  = null;
  String bilanztext = null;
  String artDerEinreichung = null;
 
  String groessenKlasse = null;
  /**
   * JAb4Mapper sets this to 48 when the art value starts with JAB and to 49 when it starts with
   * KAB, then replaces it with any non-null dokTypID the caller passes.
   */
  Integer dokTypID = null; 
  String ueberschrift = null;

  public StrJAbKAbDo() {
  }
  
  public String getFnr() {
    return fnr;
  }
  
  public void setFnr(String fnr) {
    this.fnr = fnr;
  }
  
  
  public String getXml() {
    return  xml;
  }
  
  public void setXml(String xml) {
    this.xml = xml;
  }
  
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public byte[] getBilanz() {
    return bilanz;
  }

  public void setBilanz(byte[] bilanz) {
    this.bilanz = bilanz;
  }

  public Document getDocument() {
    return document;
  }

  public void setDocument(Document document) {
    this.document = document;
  }

  public String getBiljmt() {
    return biljmt;
  }

  public void setBiljmt(String biljmt) {
    this.biljmt = biljmt;

  }
  
  public String getPruefsumme() {
    return pruefsumme;
  }

  public void setPruefsumme(String pruefsumme) {
    this.pruefsumme = pruefsumme;
  }

  public String getBilanztext() {
    return bilanztext;
  }

  public void setBilanztext(String bilanztext) {
    this.bilanztext = bilanztext;
  }
  
  public String getArtDerEinreichung() {
    return artDerEinreichung;
  }

  public void setArtDerEinreichung(String artDerEinreichung) {
    this.artDerEinreichung = artDerEinreichung;
  }
  
  public String getGroessenKlasse() {
    return groessenKlasse;
  }

  public void setGroessenKlasse(String groessenKlasse) {
    this.groessenKlasse = groessenKlasse;
  }
  
  public Integer getDokTypID() {
    return dokTypID;
  }

  public void setDokTypID(Integer dokTypID) {
    this.dokTypID = dokTypID;
  }

  public String getUeberschrift() {
    return ueberschrift;
  }

  public void setUeberschrift(String ueberschrift) {
    this.ueberschrift = ueberschrift;
  }
  
}
