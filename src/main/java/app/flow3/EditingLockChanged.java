/*
 * A UI event that carries whether editing is locked; equality, hash and text form depend only on
 * that one flag, so two events with the same flag compare equal.
 */
package app.flow3;

public final class EditingLockChanged implements UiEvent {
  public final boolean isLocked;

  public EditingLockChanged(boolean isLocked) {
    this.isLocked = isLocked;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof EditingLockChanged)) return false;
    EditingLockChanged dump = (EditingLockChanged) other;
    return isLocked == dump.isLocked;
  }

  @Override
  public final int hashCode() {
    return Boolean.hashCode(isLocked);
  }

  @Override
  public final String toString() {
    return "EditingLockChanged(isLocked=" + isLocked + ")";
  }
}
