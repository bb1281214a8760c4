/*
 * Enum holding four swipe-direction values: ALL, LEFT, RIGHT, NONE.
 */
package com.torvatix.yuuko.utils.jdAreaSelect;

public enum SwipeDirection { ALL, LEFT, RIGHT, NONE }
