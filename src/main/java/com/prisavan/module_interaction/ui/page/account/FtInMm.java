package com.prisavan.module_interaction.ui.page.account;

import java.util.Objects;

/**
 * Pairs a feet-and-inches label with a millimetre value. Equality and hash use the label alone, so
 * a height in mm finds the wheel entry of its feet and inches.
 */
class FtInMm {
    public final String ftIn;
    public final int mm;

    public FtInMm(String ftIn, int mm) {
        this.ftIn = ftIn;
        this.mm = mm;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        FtInMm o = (FtInMm) obj;
        return Objects.equals(this.ftIn, o.ftIn);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ftIn);
    }
}
