/*
 * Declares no fields or methods, so it holds nothing yet.
 */
package com.torvatix.baselib.http;

public class Const {

}
