/*
 * Command-line example that opens the file named by the first argument, hands its stream to
 * JAb4Mapper.buildNachricht, and prints the class, dokTypID and header fields of the result, or
 * "null" when the mapper gives nothing back.
 */
import at.gv.brz.bjuha.backend.service.einbringen.model.StrJAbKAbDo;
import at.gv.brz.bjuha.backend.service.einbringen.model.mapper.JAb4Mapper;

import java.io.FileInputStream;
import java.io.InputStream;

/** Example: reads the upload named on the command line and prints what JAb4Mapper makes of it. */
public class PrintStatement {

  public static void main(String[] args) throws Exception {
    try (InputStream in = new FileInputStream(args[0])) {
      // As the tests show, a null dokTypID lets the mapper derive 48 or 49 from the upload, and
      // the third argument ends up as artDerEinreichung.
      StrJAbKAbDo jab4 = JAb4Mapper.buildNachricht(in, null, null);
      if (jab4 == null) {
        System.out.println("null");
        return;
      }
      System.out.println(jab4.getClass().getSimpleName() + " " + jab4.getDokTypID());
      System.out.println("fnr=" + jab4.getFnr());
      System.out.println("version=" + jab4.getVersion());
      System.out.println("biljmt=" + jab4.getBiljmt());
      System.out.println("pruefsumme=" + jab4.getPruefsumme());
      System.out.println("groessenKlasse=" + jab4.getGroessenKlasse());
      System.out.println("ueberschrift=" + jab4.getUeberschrift());
    }
  }
}
