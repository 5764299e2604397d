/*
 * Adds nothing, so subclasses get LoadRefreshFragment's behavior unchanged.
 */
package com.fendabex.langrui.ui;

public abstract class LoadRefreshFragmentM<P> extends LoadRefreshFragment<P> {
}
