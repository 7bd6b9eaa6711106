/*
 * Empty type: it declares no fields, methods or constructors.
 */
package com.zenvodex.tenquiz;

public class User {
}
