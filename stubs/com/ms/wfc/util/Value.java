/*
 * Stand-in for WFC (com.ms.wfc.util.Value) over Swing: conversion of text to a number.
 */
package com.ms.wfc.util;

public class Value {
	public static double toDouble(String s) {
		return Double.parseDouble(s);
	}
}
