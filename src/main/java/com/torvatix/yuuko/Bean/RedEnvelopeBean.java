/*
 * Carries a flag and a double amount, both set by the constructor and changeable through setters.
 * There is no no-arg constructor, so every instance needs both values.
 */
package com.torvatix.yuuko.Bean;

public class RedEnvelopeBean {
    public boolean redPacket;
    public double bonus;

    public RedEnvelopeBean(boolean redPacket, double bonus) {
        this.redPacket = redPacket;
        this.bonus = bonus;
    }

    public boolean isRedPacket() {
        return redPacket;
    }

    public void setRedPacket(boolean redPacket) {
        this.redPacket = redPacket;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }
}
