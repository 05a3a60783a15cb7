package com.prisavan.module_interaction.ui.page.account;

import java.util.Objects;

/**
 * Pairs a feet-and-inches label with a millimetre value. Equality and hash use mm alone, so
 * different labels with the same mm are equal.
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
        if (this.mm != o.mm) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mm);
    }
}
