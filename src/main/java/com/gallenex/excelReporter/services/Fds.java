/*
 * Declares an empty public class with no members.
 */
package com.gallenex.excelReporter.services;

public class Fds {}
