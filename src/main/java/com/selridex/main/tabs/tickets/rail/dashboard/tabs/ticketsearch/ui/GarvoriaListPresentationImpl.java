/*
 * Implements GarvoriaListPresentation by keeping the GarvoriaListPresenter passed to setPresenter
 * in presenter. The constructor takes a Context and a ViewGroup, and GarvoriaViewDecorator is an
 * empty nested type with its own generated binder.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import braroza.GarvoriaListPresentation;

public class GarvoriaListPresentationImpl implements GarvoriaListPresentation {

    public GarvoriaListPresentationImpl(Context context, ViewGroup viewGroup) {
        LayoutInflater.from(context);
    }

    private railcardpresenter.GarvoriaListPresenter presenter;

    @Override
    public void setPresenter(railcardpresenter.GarvoriaListPresenter outputs) {
        this.presenter = outputs;
    }

    public static class GarvoriaViewDecorator {}
}
