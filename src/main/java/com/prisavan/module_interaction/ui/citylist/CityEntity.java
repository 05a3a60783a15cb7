/*
 * Plain holder for two City lists, ch and en, matching the JSON shape above. Both fields are null
 * until their setters are called.
 */
package com.prisavan.module_interaction.ui.citylist;

import java.util.List;

/**
 * Description 框选城市列表的实体类
 */
//region 框选城市列表的实体类
/**
 * {
 *   ch: [],
 *   en: []
 * }
 */
//endregion
public class CityEntity {

    private List<City> ch;
    private List<City> en;

    public List<City> getCh() {
        return ch;
    }

    public void setCh(List<City> ch) {
        this.ch = ch;
    }

    public List<City> getEn() {
        return en;
    }

    public void setEn(List<City> en) {
        this.en = en;
    }

}
