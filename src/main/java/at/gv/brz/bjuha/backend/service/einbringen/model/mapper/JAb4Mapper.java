/*
 * Turns an uploaded XML submission into a StrJAbKAbDo in a single static call. buildNachricht
 * reads the whole stream into bytes, decodes them as UTF-8, parses the text with a shared
 * DocumentBuilderFactory, reads header values under /UEBERMITTLUNG/ALLGEMEINE_ANGABEN with XPath,
 * and picks the subtype from the JAHRESABSCHLUSS_KONZERNABSCHLUSS value. The factory is static
 * state that is reconfigured on every call, so all of this work runs while holding a lock on the
 * class. Any failure yields null rather than an exception.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.mapper;

import at.gv.brz.bjuha.backend.service.einbringen.model.JahresabschlussDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.KonzernabschlussDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.StrJAbKAbDo;
import at.gv.justiz.erv.commons.util.xml.SimpleNamespaceContext;
import at.gv.justiz.erv.commons.util.xml.XPathUtil;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.validation.SchemaFactory;
import javax.xml.xpath.XPath;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class JAb4Mapper {
  
  /**
   * Shared by all calls and reconfigured on each one, because DocumentBuilderFactory is not
   * guaranteed to be thread-safe.
   */
  private static final DocumentBuilderFactory DBFPARSE = DocumentBuilderFactory.newInstance();
  private static final SchemaFactory FACTORY = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

  private JAb4Mapper(){    
  }

  
  public static StrJAbKAbDo buildNachricht(InputStream documentIS,Integer dokTypID,String artEinreichung) {
    // Callers are serialized here because setFeature and newDocumentBuilder both act on the static
    // factory, and two threads configuring it at once could interfere with each other.
    synchronized (JAb4Mapper.class) {
      StrJAbKAbDo jab4 = null;
      try {
        DBFPARSE.setNamespaceAware(false);
        // do not resolve external entities or DTDs from the submitted document
        DBFPARSE.setFeature("http://xml.org/sax/features/external-general-entities", false);
        DBFPARSE.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DBFPARSE.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        // The stream is read to its end but not closed here. The bytes are kept as bilanz and
        // decoded once for xml, so parsing works on UTF-8 text rather than on any encoding named
        // in the XML declaration.
        byte[] uebermittlungBytes = IOUtils.toByteArray(documentIS);
        String uebermittlungXMLString = IOUtils.toString(uebermittlungBytes,"UTF-8");
        DocumentBuilder dbParse = DBFPARSE.newDocumentBuilder();
        Document document = dbParse.parse(new InputSource(new StringReader(uebermittlungXMLString)));
        
        String ns = document.getDocumentElement().getNamespaceURI();
        
        XPath xpath4dom = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(new String[]{"", ns}));

        // evaluate returns the string value of the first matching node, or an empty string when
        // nothing matches, so a missing element becomes "" rather than null.
        String version = xpath4dom.evaluate("/UEBERMITTLUNG/ALLGEMEINE_ANGABEN/BILANZ_VERSION", document);
        String art = xpath4dom.evaluate("/UEBERMITTLUNG/ALLGEMEINE_ANGABEN/JAHRESABSCHLUSS_KONZERNABSCHLUSS", document);
        String fnr =  xpath4dom.evaluate("/UEBERMITTLUNG/ALLGEMEINE_ANGABEN/FIRMENDATEN/FIRMENBUCHNUMMER", document);                
        // Without a leading slash, this path is resolved relative to the document node, which
        // reaches the same element as the absolute form.
        String biljmt =xpath4dom.evaluate("UEBERMITTLUNG/ALLGEMEINE_ANGABEN/GESCHAEFTSJAHR/ENDE", document);
        String pruefsumme = xpath4dom.evaluate("/UEBERMITTLUNG/ALLGEMEINE_ANGABEN/PRUEFSUMME", document);
        String groessenKlasse =xpath4dom.evaluate("/UEBERMITTLUNG/ALLGEMEINE_ANGABEN/GESCHAEFTSJAHR/GROESSENKLASSE", document);
        String ueberschrift = xpath4dom.evaluate("/UEBERMITTLUNG/ALLGEMEINE_ANGABEN/UEBERSCHRIFT_DER_VISUALISIERUNG", document);

           // For example, an art of "JAB…" gives a JahresabschlussDo with 48. If neither prefix
           // matches, jab4 stays null, setFnr below throws a NullPointerException, and the catch
           // turns that into a null result.
           if(art.startsWith("JAB")){
            jab4 =new JahresabschlussDo();
            jab4.setDokTypID(48);
          }else if(art.startsWith("KAB")){
            jab4 =new KonzernabschlussDo();
            jab4.setDokTypID(49);
          }
        
        jab4.setFnr(fnr);
        jab4.setVersion(version); 
        jab4.setBilanz(uebermittlungBytes);
        jab4.setXml(uebermittlungXMLString);
        jab4.setDocument(document);
        jab4.setBiljmt(biljmt);
        jab4.setPruefsumme(pruefsumme);             
        jab4.setGroessenKlasse(groessenKlasse);
        jab4.setUeberschrift(ueberschrift);
        jab4.setArtDerEinreichung(artEinreichung);
        // The caller's value wins: with an art starting with KAB and a dokTypID of 50, the result
        // carries 50; with null, it keeps 49.
        if(dokTypID != null){
          jab4.setDokTypID(dokTypID);
        }
        
      } catch (Exception exception) {
       // Parse, IO, XPath and null-subtype errors all end here, and the cause is discarded, so
       // callers see only null.
       return  null;
      }
      return  jab4;
    }
  }  

}
