package com.bralerix.data.model;

import g7.k0_2;

import lk.m_2;

import vk.a_2;

public final class ApplySucceedItem implements Item {
    private final a_2<m_2> onClick;

    /**
     * Rejects a null callback up front, so getOnClick never returns null.
     */
    public ApplySucceedItem(a_2<m_2> onClick) {
        k0_2.p(onClick, "onClick");
        this.onClick = onClick;
    }

    public final a_2<m_2> getOnClick() {
        return this.onClick;
    }
}
