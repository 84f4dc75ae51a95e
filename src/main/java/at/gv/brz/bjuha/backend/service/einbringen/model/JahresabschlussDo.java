/*
 * Upload model for a Jahresabschluss; all its state comes from StrJAbKAbDo.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model;

/**
 * Holds one Jahresabschluss (JAB) upload; JAb4Mapper gives it dokTypID 48.
 */
public class JahresabschlussDo extends StrJAbKAbDo {
  private static final long serialVersionUID = 1L;
}
