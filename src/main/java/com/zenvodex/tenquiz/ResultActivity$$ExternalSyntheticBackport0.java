/*
 * Declares an empty public class with no fields or methods, so it has no behavior.
 */
package com.zenvodex.tenquiz;

public final class ResultActivity$$ExternalSyntheticBackport0 {
}
