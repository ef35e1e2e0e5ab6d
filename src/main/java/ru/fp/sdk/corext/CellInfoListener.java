package ru.fp.sdk.corext;

/**
 * Adds no members to Attribute.
 */
public interface CellInfoListener extends Attribute {
}
