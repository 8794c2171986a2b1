package app.announce.filter;

/**
 * Declaration order matters because ZalnebexStatusDialog selects its content by ordinal 0, 1 and 2.
 */
public enum ZalnebexDialogState {
  ARCHIVED,
  CREATED,
  RESERVED
}
