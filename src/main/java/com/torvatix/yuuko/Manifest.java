/*
 * Holds one custom permission name as a constant in a nested class.
 */
package com.torvatix.yuuko;

/** Manifest placeholders mapping class. */
public final class Manifest {
  public static final class permission {
    public static final String bridge = "com.torvatix.yuuko.andpermission.bridge";
  }
}
