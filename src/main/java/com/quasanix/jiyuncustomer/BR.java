/*
 * The binding classes compare against these ids in setVariable, so viewModel must stay 1.
 */
package com.quasanix.jiyuncustomer;

/**
 * Binding-property ids. Every data-binding layout declares one variable, viewModel, so the ids are
 * _all = 0 and viewModel = 1, as in the mapper's BrIdLookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
