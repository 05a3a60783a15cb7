/*
 * Holds one day's weather as a mutable bean: every field starts at zero or null, and each setter
 * stores its argument unchecked. Only type and the three temperatures have getters. The other
 * fields are written through setters and show up in toString.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

/**
 * Weather of one day: temperatures in the unit set with setWeatherUnit, humidity and rainfall in
 * percent, pressure in hPa, wind direction in degrees, wind speed in km/h, visibility in km; type
 * is the weather code of the server.
 */
public class Weather {
    private int type;
    /**
     * The temperatures are whole numbers in whichever unit the watch is set to, so the same value
     * means different heat under Centigrade and Fahrenheit.
     */
    private int currentTemperature;
    private int minimumTemperature;
    private int maximumTemperature;
    private int humidity;
    private int pressure;
    private int windDirection;
    private int windSpeed;
    /**
     * windScale is the only float field, so it can hold a fractional value such as 3.5, while
     * windSpeed is a whole number of km/h.
     */
    private float windScale;
    private int sendibleTemperature;
    private int ultravioletIndex;
    /**
     * sunriseTime and sunsetTime stay null until set, and toString then prints null for them; once
     * set, they print as HH:MM, e.g. 06:30.
     */
    private TimePoint sunriseTime;
    private TimePoint sunsetTime;
    /**
     * rainfallProbability is a percent, e.g. 40 for a 40% chance; nothing here limits it to 0-100.
     */
    private int rainfallProbability;
    /**
     * visibility is a whole number of km, so anything under 1 km can only be 0.
     */
    private int visibility;
    private int airQuality;

    public Weather() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrentTemperature() {
        return currentTemperature;
    }

    public void setCurrentTemperature(int currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public int getMinimumTemperature() {
        return minimumTemperature;
    }

    public void setMinimumTemperature(int minimumTemperature) {
        this.minimumTemperature = minimumTemperature;
    }

    public int getMaximumTemperature() {
        return maximumTemperature;
    }

    public void setMaximumTemperature(int maximumTemperature) {
        this.maximumTemperature = maximumTemperature;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public void setWindDirection(int windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindSpeed(int windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setWindScale(float windScale) {
        this.windScale = windScale;
    }

    public void setSendibleTemperature(int sendibleTemperature) {
        this.sendibleTemperature = sendibleTemperature;
    }

    public void setUltravioletIndex(int ultravioletIndex) {
        this.ultravioletIndex = ultravioletIndex;
    }

    public void setSunriseTime(TimePoint sunriseTime) {
        this.sunriseTime = sunriseTime;
    }

    public void setSunsetTime(TimePoint sunsetTime) {
        this.sunsetTime = sunsetTime;
    }

    public void setRainfallProbability(int rainfallProbability) {
        this.rainfallProbability = rainfallProbability;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setAirQuality(int airQuality) {
        this.airQuality = airQuality;
    }

    @Override
    public String toString() {
        // Lists every field, including those without getters, so it is the one place in this class
        // where all values can be read back.
        return "Weather{" +
                "type=" + type +
                ", currentTemperature=" + currentTemperature +
                ", minimumTemperature=" + minimumTemperature +
                ", maximumTemperature=" + maximumTemperature +
                ", humidity=" + humidity +
                ", pressure=" + pressure +
                ", windDirection=" + windDirection +
                ", windSpeed=" + windSpeed +
                ", windScale=" + windScale +
                ", sendibleTemperature=" + sendibleTemperature +
                ", ultravioletIndex=" + ultravioletIndex +
                ", sunriseTime=" + sunriseTime +
                ", sunsetTime=" + sunsetTime +
                ", rainfallProbability=" + rainfallProbability +
                ", visibility=" + visibility +
                ", airQuality=" + airQuality +
                '}';
    }
}
