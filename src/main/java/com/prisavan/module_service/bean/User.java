/*
 * Holds an account and its profile as public fields, with height in units of 0.1 cm and weight in
 * grams. equals, hashCode and toString cover every instance field. Two static helpers read profile
 * data: one tests a sex code, and the other checks that height and weight are present and inside
 * fixed inclusive bounds.
 */
package com.prisavan.module_service.bean;

import java.io.Serializable;
import java.util.Objects;

public class  User implements Serializable {
    /**
     * 30 * 1000 g is 30 kg, the lowest weight that checkUserInfo accepts.
     */
    public static final int MIN_INFO_WEIGHT = 30 * 1000;
    /**
     * 400900 g is 400.9 kg, the highest weight that checkUserInfo accepts.
     */
    public static final int MAX_INFO_WEIGHT = 400900;
    /**
     * 600 in 0.1 cm units is 60.0 cm, the lowest height that checkUserInfo accepts.
     */
    public static final int MIN_INFO_HEIGHT = 600;
    /**
     * 2440 in 0.1 cm units is 244.0 cm, the highest height that checkUserInfo accepts.
     */
    public static final int MAX_INFO_HEIGHT = 2440;

    public long id;
    public String account;
    public String email;
    public String phone;
    public String password;
    public String userInfoId;
    public String info_name;
    public String info_nickName;
    public String info_firstName;
    public String info_lastName;
    public Integer info_sex;
    public String info_birthday;
    public String info_profileUrl;
    public Integer info_height;//身高(单位:0.1cm)
    public Integer info_weight;//体重(单位:1g)
    public boolean thirdLogin = false; //是否使用第三方登录
    public String thirdLoginSource;//第三方登录平台
    public String thirdLoginUid;//第三方登录平台uid

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        User user = (User) o;
        // id and thirdLogin are primitives compared with ==, and the other fields go through
        // Objects.equals, so matching nulls count as equal.
        return id == user.id && thirdLogin == user.thirdLogin && Objects.equals(account, user.account) && Objects.equals(email, user.email) && Objects.equals(phone, user.phone) && Objects.equals(password, user.password) && Objects.equals(userInfoId, user.userInfoId) && Objects.equals(info_name, user.info_name) && Objects.equals(info_nickName, user.info_nickName) && Objects.equals(info_firstName, user.info_firstName) && Objects.equals(info_lastName, user.info_lastName) && Objects.equals(info_sex, user.info_sex) && Objects.equals(info_birthday, user.info_birthday) && Objects.equals(info_profileUrl, user.info_profileUrl) && Objects.equals(info_height, user.info_height) && Objects.equals(info_weight, user.info_weight) && Objects.equals(thirdLoginSource, user.thirdLoginSource) && Objects.equals(thirdLoginUid, user.thirdLoginUid);
    }

    @Override
    public int hashCode() {
        // Uses the same eighteen fields as equals, so equal users always hash alike.
        return Objects.hash(id, account, email, phone, password, userInfoId, info_name, info_nickName, info_firstName, info_lastName, info_sex, info_birthday, info_profileUrl, info_height,
                info_weight, thirdLogin, thirdLoginSource, thirdLoginUid);
    }

    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", password='" + password + '\'' +
                ", userInfoId='" + userInfoId + '\'' +
                ", info_name='" + info_name + '\'' +
                ", info_nickName='" + info_nickName + '\'' +
                ", info_firstName='" + info_firstName + '\'' +
                ", info_lastName='" + info_lastName + '\'' +
                ", info_sex=" + info_sex +
                ", info_birthday='" + info_birthday + '\'' +
                ", info_profileUrl='" + info_profileUrl + '\'' +
                ", info_height=" + info_height +
                ", info_weight=" + info_weight +
                ", thirdLogin=" + thirdLogin +
                ", thirdLoginSource='" + thirdLoginSource + '\'' +
                ", thirdLoginUid='" + thirdLoginUid + '\'' +
                '}';
    }

    /**
     * Only the value 1 counts as female; null or any other code gives false without throwing,
     * because Objects.equals handles null.
     */
    public static boolean isFemale(Integer sex) {
        return Objects.equals(sex, 1);
    }

    /**
     * The null checks must come first, because comparing a null Integer with a bound would unbox
     * it and throw; user itself must not be null. Both bounds are inclusive. For example, height
     * 1750 (175.0 cm) with weight 70000 (70 kg) passes, while weight 25000 fails the lower bound
     * of 30000.
     */
    public static boolean checkUserInfo(User user) {
        return user.info_height != null && user.info_weight != null && user.info_height >= MIN_INFO_HEIGHT && user.info_height <= MAX_INFO_HEIGHT && user.info_weight >= MIN_INFO_WEIGHT && user.info_weight <= MAX_INFO_WEIGHT;
    }
}
