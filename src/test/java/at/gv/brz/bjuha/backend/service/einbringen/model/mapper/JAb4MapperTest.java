/*
 * JUnit 5 tests for JAb4Mapper.buildNachricht. The jab.xml and kab.xml samples must map to
 * JahresabschlussDo (dokTypID 48) or KonzernabschlussDo (49), with their header values filled in.
 * A dokTypID passed by the caller must win over the derived one. Truncated XML, an unknown
 * document type or an unreadable stream must give null rather than an exception.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model.mapper;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import at.gv.brz.bjuha.backend.service.einbringen.model.JahresabschlussDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.KonzernabschlussDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.StrJAbKAbDo;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class JAb4MapperTest {

  private static byte[] sample(String name) throws Exception {
    // The path is relative to the working directory, so these tests only find the samples when run
    // from the folder that holds example/.
    return Files.readAllBytes(Path.of("example", name));
  }

  private static StrJAbKAbDo build(byte[] upload, Integer dokTypID) {
    // Every call through this helper passes "ONLINE", which the first test expects back from
    // getArtDerEinreichung.
    return JAb4Mapper.buildNachricht(new ByteArrayInputStream(upload), dokTypID, "ONLINE");
  }

  @Test
  void jabUploadGivesJahresabschlussWithHeaderValues() throws Exception {
    byte[] upload = sample("jab.xml");
    StrJAbKAbDo jab4 = build(upload, null);

    assertInstanceOf(JahresabschlussDo.class, jab4);
    assertEquals(48, jab4.getDokTypID());
    assertEquals("123456a", jab4.getFnr());
    assertEquals("4.0", jab4.getVersion());
    assertEquals("2025-12-31", jab4.getBiljmt());
    assertEquals("4711", jab4.getPruefsumme());
    assertEquals("K", jab4.getGroessenKlasse());
    // The umlaut in this title checks that the upload is decoded as UTF-8.
    assertEquals("Jahresabschluss der Müller GmbH", jab4.getUeberschrift());
    assertEquals("ONLINE", jab4.getArtDerEinreichung());
    // The raw upload is kept byte for byte in bilanz and, decoded as UTF-8, in xml.
    assertArrayEquals(upload, jab4.getBilanz());
    assertEquals(new String(upload, StandardCharsets.UTF_8), jab4.getXml());
    // The parsed DOM is kept as well, with UEBERMITTLUNG as its root element.
    assertEquals("UEBERMITTLUNG", jab4.getDocument().getDocumentElement().getNodeName());
  }

  @Test
  void kabUploadGivesKonzernabschluss() throws Exception {
    StrJAbKAbDo kab = build(sample("kab.xml"), null);

    assertInstanceOf(KonzernabschlussDo.class, kab);
    assertEquals(49, kab.getDokTypID());
    assertEquals("654321b", kab.getFnr());
  }

  @Test
  void callersDokTypIdReplacesDerivedOne() throws Exception {
    // The JAB sample would give 48 on its own; passing 17 must replace that value.
    assertEquals(17, build(sample("jab.xml"), 17).getDokTypID());
  }

  @Test
  void unreadableOrUnknownUploadGivesNull() throws Exception {
    // Swapping the element text JAB for XYZ keeps the XML well formed, so null here comes from the
    // unknown document type and not from a parse error.
    String other = new String(sample("jab.xml"), StandardCharsets.UTF_8).replace(">JAB<", ">XYZ<");
    InputStream failing = new InputStream() {
      @Override
      public int read() throws java.io.IOException {
        throw new java.io.IOException("broken upload");
      }
    };

    // This input breaks off inside a tag, so it cannot be parsed at all.
    assertNull(build("<UEBERMITTLUNG><ALLG".getBytes(StandardCharsets.UTF_8), null));
    assertNull(build(other.getBytes(StandardCharsets.UTF_8), null));
    // The stream's read fails with an IOException, which buildNachricht must swallow and turn into
    // null.
    assertNull(JAb4Mapper.buildNachricht(failing, null, "ONLINE"));
  }

  @Test
  void missingHeaderElementGivesEmptyString() {
    // Only the document type element is present, so every header field is missing; missing
    // elements must map to "" and not to null.
    String upload = "<UEBERMITTLUNG><ALLGEMEINE_ANGABEN>"
        + "<JAHRESABSCHLUSS_KONZERNABSCHLUSS>KAB</JAHRESABSCHLUSS_KONZERNABSCHLUSS>"
        + "</ALLGEMEINE_ANGABEN></UEBERMITTLUNG>";
    StrJAbKAbDo kab = build(upload.getBytes(StandardCharsets.UTF_8), null);

    assertEquals("", kab.getFnr());
    assertEquals("", kab.getBiljmt());
  }
}
