/*
 * Upload model for a Konzernabschluss; all its state comes from StrJAbKAbDo.
 */
package at.gv.brz.bjuha.backend.service.einbringen.model;

/**
 * Holds one Konzernabschluss (KAB) upload; JAb4Mapper gives it dokTypID 49.
 */
public class KonzernabschlussDo extends StrJAbKAbDo {
  private static final long serialVersionUID = 1L;
}
