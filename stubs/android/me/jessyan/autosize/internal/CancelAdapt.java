// Stand-in for AutoSize (me.jessyan.autosize.internal.CancelAdapt), which no package registry serves.
// A marker: an activity that implements it is left out of AutoSize's screen adaptation. Nothing in
// this build adapts screens, so the marker has nothing to switch off.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
