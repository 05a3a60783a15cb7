/*
 * Holds the help content for walking a user through a permission setting on different phone types:
 * numbered methods, each with text lines and picture resource ids. Every text line is looked up
 * through ResourceUtils with the app name string passed as its argument. All of this is resolved
 * once, when an instance is built. The two name getters and the six getSettingMethodListN methods
 * switch on a PhoneType and return the title strings or an Item for method N. An Item wraps one
 * text array, one image array and a type key built from the MethodListN prefix and the constant's
 * name(). Phone types with no entry for a method get an empty string or null, so callers must
 * check each result before showing it.
 */
package com.prisavan.module_interaction.ui.page.permission;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.PhoneType;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.Arrays;

/**
 * Each field below is an instance field filled by a field initializer, so every new
 * PhoneTypeSettingMethodRes runs more than a hundred resource lookups during construction.
 * ResourceUtils must therefore be able to serve strings before the first instance is created. The
 * fields are final, but the arrays they point to can still be changed, and those same array
 * objects are handed to callers inside Item instances.
 */
public class PhoneTypeSettingMethodRes {

    /**
     * Text arrays follow one layout. Element 0 comes from the method's base key with no step
     * suffix and acts as the heading. Later elements come from the _1, _2 … step keys in order.
     * This array therefore holds a heading plus four steps, five strings in all, while its
     * matching image array has three ids. Text and images are not paired one to one by index.
     */
    public final String[] mi1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method1_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method1_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method1_3, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method1_4, ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Heading plus three steps, four strings. The matching image array below has four drawables,
     * so here the two lengths happen to be equal.
     */
    public final String[] mi2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method2_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method2_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method2_3, ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Heading plus steps _1 to _5, six strings. The matching image array has five ids, one fewer
     * than the text.
     */
    public final String[] mi3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method3, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method3_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method3_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method3_3, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method3_4, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method3_5, ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * A text array with only its heading string: no step keys are looked up, so its length is one.
     * Its image array still carries two drawables.
     */
    public final String[] mi4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method4, ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Image arrays hold R.drawable resource ids in step order, _1 first. They are plain ints taken
     * from the generated R class, so no resource is loaded here. Only the id numbers are stored.
     */
    public final int[] mi1Img = new int[]{
            R.drawable.scaffold_permission_setting_help_mi_method1_1,
            R.drawable.scaffold_permission_setting_help_mi_method1_2,
            R.drawable.scaffold_permission_setting_help_mi_method1_3,
    };
    /**
     * Four drawable ids for the second method of this group, ordered _1 to _4.
     */
    public final int[] mi2Img = new int[]{
            R.drawable.scaffold_permission_setting_help_mi_method2_1,
            R.drawable.scaffold_permission_setting_help_mi_method2_2,
            R.drawable.scaffold_permission_setting_help_mi_method2_3,
            R.drawable.scaffold_permission_setting_help_mi_method2_4,
    };
    public final int[] mi3Img = new int[]{
            R.drawable.scaffold_permission_setting_help_mi_method3_1,
            R.drawable.scaffold_permission_setting_help_mi_method3_2,
            R.drawable.scaffold_permission_setting_help_mi_method3_3,
            R.drawable.scaffold_permission_setting_help_mi_method3_4,
            R.drawable.scaffold_permission_setting_help_mi_method3_5,
    };
    /**
     * Two drawable ids paired with a one-string text array, so image count can exceed text count
     * as well as fall below it.
     */
    public final int[] mi4Img = new int[]{
            R.drawable.scaffold_permission_setting_help_mi_method4_1,
            R.drawable.scaffold_permission_setting_help_mi_method4_2,
    };

    /**
     * Same heading-then-steps layout for the next phone group: the heading plus steps _1 and _2,
     * three strings in all.
     */
    public final String[] huawei1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method1_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method1_2, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] huawei2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method2_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method2_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method2_3, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] huawei3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method3, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method3_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method3_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method3_3, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] huawei4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method4, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method4_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method4_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method4_3, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method4_4, ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Heading-only text array, length one. It is paired with a two-id image array below.
     */
    public final String[] huawei5Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method5, ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * This group's image arrays, again ordered by the numeric step suffix. The first has two ids
     * against a three-string text array.
     */
    public final int[] huawei1Img = new int[]{
            R.drawable.scaffold_permission_setting_help_huawei_method1_1,
            R.drawable.scaffold_permission_setting_help_huawei_method1_2,
    };
    public final int[] huawei2Img = new int[]{
            R.drawable.scaffold_permission_setting_help_huawei_method2_1,
            R.drawable.scaffold_permission_setting_help_huawei_method2_2,
            R.drawable.scaffold_permission_setting_help_huawei_method2_3,
    };
    /**
     * Five drawable ids while the matching third text array has four strings, so a consumer that
     * walks both arrays with one index must bound each access by that array's own length.
     */
    public final int[] huawei3Img = new int[]{
            R.drawable.scaffold_permission_setting_help_huawei_method3_1,
            R.drawable.scaffold_permission_setting_help_huawei_method3_2,
            R.drawable.scaffold_permission_setting_help_huawei_method3_3,
            R.drawable.scaffold_permission_setting_help_huawei_method3_4,
            R.drawable.scaffold_permission_setting_help_huawei_method3_5,
    };
    public final int[] huawei4Img = new int[]{
            R.drawable.scaffold_permission_setting_help_huawei_method4_1,
            R.drawable.scaffold_permission_setting_help_huawei_method4_2,
            R.drawable.scaffold_permission_setting_help_huawei_method4_3,
            R.drawable.scaffold_permission_setting_help_huawei_method4_4,
    };
    public final int[] huawei5Img = new int[]{
            R.drawable.scaffold_permission_setting_help_huawei_method5_1,
            R.drawable.scaffold_permission_setting_help_huawei_method5_2,
    };

    /**
     * Next group's text arrays. Methods 1 to 4 each have a heading and three steps, four strings
     * each, and method 5 is heading only.
     */
    public final String[] samsung1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method1_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method1_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method1_3, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] samsung2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method2_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method2_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method2_3, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] samsung3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method3, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method3_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method3_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method3_3, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] samsung4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method4, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method4_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method4_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method4_3, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] samsung5Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method5, ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Three drawable ids for method 1 of this group.
     */
    public final int[] samsung1Img = new int[]{
            R.drawable.scaffold_permission_setting_help_samsung_method1_1,
            R.drawable.scaffold_permission_setting_help_samsung_method1_2,
            R.drawable.scaffold_permission_setting_help_samsung_method1_3,
    };
    /**
     * Empty image arrays are valid here. The Item built from them has img of length zero, not
     * null, so Arrays.toString prints "[]" and loops over it simply do nothing.
     */
    public final int[] samsung2Img = new int[]{};
    public final int[] samsung3Img = new int[]{};
    /**
     * Four drawable ids against a four-string text array for method 4.
     */
    public final int[] samsung4Img = new int[]{
            R.drawable.scaffold_permission_setting_help_samsung_method4_1,
            R.drawable.scaffold_permission_setting_help_samsung_method4_2,
            R.drawable.scaffold_permission_setting_help_samsung_method4_3,
            R.drawable.scaffold_permission_setting_help_samsung_method4_4,
    };
    /**
     * Empty, like the two before: this group's fifth method is heading text only.
     */
    public final int[] samsung5Img = new int[]{};

    /**
     * Next group: methods 1 to 3 have a heading plus three steps each, and method 4 is heading
     * only.
     */
    public final String[] oppo1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method1_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method1_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method1_3, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] oppo2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method2_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method2_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method2_3, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] oppo3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method3, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method3_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method3_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method3_3, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] oppo4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method4, ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Three ids for each of this group's four methods. For method 4 that means three pictures
     * under a single heading string.
     */
    public final int[] oppo1Img = new int[]{
            R.drawable.scaffold_permission_setting_help_oppo_method1_1,
            R.drawable.scaffold_permission_setting_help_oppo_method1_2,
            R.drawable.scaffold_permission_setting_help_oppo_method1_3,
    };
    public final int[] oppo2Img = new int[]{
            R.drawable.scaffold_permission_setting_help_oppo_method2_1,
            R.drawable.scaffold_permission_setting_help_oppo_method2_2,
            R.drawable.scaffold_permission_setting_help_oppo_method2_3,
    };
    public final int[] oppo3Img = new int[]{
            R.drawable.scaffold_permission_setting_help_oppo_method3_1,
            R.drawable.scaffold_permission_setting_help_oppo_method3_2,
            R.drawable.scaffold_permission_setting_help_oppo_method3_3,
    };
    public final int[] oppo4Img = new int[]{
            R.drawable.scaffold_permission_setting_help_oppo_method4_1,
            R.drawable.scaffold_permission_setting_help_oppo_method4_2,
            R.drawable.scaffold_permission_setting_help_oppo_method4_3,
    };

    /**
     * This group defines only two text arrays: heading plus two steps, then heading plus one step.
     */
    public final String[] realme1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme_method1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme_method1_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme_method1_2, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] realme2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme_method2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme_method2_1, ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Image arrays for the same group: three ids for method 1 and two for method 2.
     */
    public final int[] realme1Img = new int[]{
            R.drawable.scaffold_permission_setting_help_realme_method1_1,
            R.drawable.scaffold_permission_setting_help_realme_method1_2,
            R.drawable.scaffold_permission_setting_help_realme_method1_3,
    };
    public final int[] realme2Img = new int[]{
            R.drawable.scaffold_permission_setting_help_realme_method2_1,
            R.drawable.scaffold_permission_setting_help_realme_method2_2,
    };
    /**
     * A five-id image array that has no text array of its own. getSettingMethodList3 builds its
     * text array inline instead.
     */
    public final int[] realme3Img = new int[]{
            R.drawable.scaffold_permission_setting_help_realme_method3_1,
            R.drawable.scaffold_permission_setting_help_realme_method3_2,
            R.drawable.scaffold_permission_setting_help_realme_method3_3,
            R.drawable.scaffold_permission_setting_help_realme_method3_4,
            R.drawable.scaffold_permission_setting_help_realme_method3_5,
    };

    /**
     * Next group: method 1 is a heading plus three steps, four strings. Method 2 below has a
     * heading plus five steps, six strings, and unlike the other initializers it has no trailing
     * comma, which Java treats the same way.
     */
    public final String[] vivo1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method1_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method1_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method1_3, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] vivo2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method2_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method2_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method2_3, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method2_4, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method2_5, ResourceUtils.getString(R.string.app_name))
    };
    public final String[] vivo3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method3, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method3_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method3_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method3_3, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] vivo4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method4, ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Image arrays for this group: 3, 5, 3 and 2 ids for methods 1 to 4. Method 2 thus has six
     * strings and five images.
     */
    public final int[] vivo1Img = new int[]{
            R.drawable.scaffold_permission_setting_help_vivo_method1_1,
            R.drawable.scaffold_permission_setting_help_vivo_method1_2,
            R.drawable.scaffold_permission_setting_help_vivo_method1_3,
    };
    public final int[] vivo2Img = new int[]{
            R.drawable.scaffold_permission_setting_help_vivo_method2_1,
            R.drawable.scaffold_permission_setting_help_vivo_method2_2,
            R.drawable.scaffold_permission_setting_help_vivo_method2_3,
            R.drawable.scaffold_permission_setting_help_vivo_method2_4,
            R.drawable.scaffold_permission_setting_help_vivo_method2_5,
    };
    public final int[] vivo3Img = new int[]{
            R.drawable.scaffold_permission_setting_help_vivo_method3_1,
            R.drawable.scaffold_permission_setting_help_vivo_method3_2,
            R.drawable.scaffold_permission_setting_help_vivo_method3_3,
    };
    public final int[] vivo4Img = new int[]{
            R.drawable.scaffold_permission_setting_help_vivo_method4_1,
            R.drawable.scaffold_permission_setting_help_vivo_method4_2,
    };

    /**
     * Six text arrays for this group: 3, 5, 7 and 4 strings for methods 1 to 4, then heading-only
     * arrays for methods 5 and 6.
     */
    public final String[] meizu1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method1_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method1_2, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] meizu2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method2_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method2_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method2_3, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method2_4, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] meizu3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3_3, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3_4, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3_5, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method3_6, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] meizu4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method4, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method4_1, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method4_2, ResourceUtils.getString(R.string.app_name)),
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method4_3, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] meizu5Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method5, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] meizu6Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method6, ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * Every image array for this group is empty, so each Item it produces is text only.
     */
    public final int[] meizu1Img = new int[]{};
    public final int[] meizu2Img = new int[]{};
    public final int[] meizu3Img = new int[]{};
    public final int[] meizu4Img = new int[]{};
    public final int[] meizu5Img = new int[]{};
    public final int[] meizu6Img = new int[]{};

    /**
     * Fallback group: six methods, each a single heading string with no step keys. These are used
     * both for the generic other-brands constant and for one further constant in the switches
     * below.
     */
    public final String[] otherBrands1Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method1, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] otherBrands2Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method2, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] otherBrands3Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method3, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] otherBrands4Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method4, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] otherBrands5Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method5, ResourceUtils.getString(R.string.app_name)),
    };
    public final String[] otherBrands6Text = new String[]{
            ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method6, ResourceUtils.getString(R.string.app_name)),
    };
    /**
     * All six fallback image arrays are empty. Items for the fallback group never carry pictures.
     */
    public final int[] otherBrands1Img = new int[]{};
    public final int[] otherBrands2Img = new int[]{};
    public final int[] otherBrands3Img = new int[]{};
    public final int[] otherBrands4Img = new int[]{};
    public final int[] otherBrands5Img = new int[]{};
    public final int[] otherBrands6Img = new int[]{};

    /**
     * 获取手机类型名称
     */
    public String getPhoneTypeString(PhoneType phoneType) {
        // A switch on an enum reference throws NullPointerException when phoneType is null, so
        // callers must pass a non-null type. The leading default is chosen for any constant
        // without its own case label, wherever it appears in the switch.
        switch (phoneType) {
            default:
                // Unmatched constants get an empty string rather than null, so the result can be
                // shown directly without a null check.
                return "";
            case MI:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi, ResourceUtils.getString(R.string.app_name));
            case Huawei:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei, ResourceUtils.getString(R.string.app_name));
            case Samsung:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung, ResourceUtils.getString(R.string.app_name));
            case OPPO:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo, ResourceUtils.getString(R.string.app_name));
            case VIVO:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo, ResourceUtils.getString(R.string.app_name));
            case Realme:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme, ResourceUtils.getString(R.string.app_name));
            case Meizu:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu, ResourceUtils.getString(R.string.app_name));
            // Two constants share this label pair and fall through to the same fallback title
            // string.
            case OtherBrands:
            case ONEPLUS:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands, ResourceUtils.getString(R.string.app_name));
        }
    }

    /**
     * Returns the heading that sits above the list of setting methods for a phone type. It mirrors
     * getPhoneTypeString case for case but reads the _method keys: the same app-name argument, the
     * same fallback sharing, and an empty string for unmatched constants. Like that method, it
     * throws on a null phoneType because of the enum switch.
     */
    public String getSettingMethodName(PhoneType phoneType) {
        switch (phoneType) {
            default:
                return "";
            case MI:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_mi_method, ResourceUtils.getString(R.string.app_name));
            case Huawei:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_huawei_method, ResourceUtils.getString(R.string.app_name));
            case Samsung:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_samsung_method, ResourceUtils.getString(R.string.app_name));
            case OPPO:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_oppo_method, ResourceUtils.getString(R.string.app_name));
            case VIVO:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_vivo_method, ResourceUtils.getString(R.string.app_name));
            case Realme:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_realme_method, ResourceUtils.getString(R.string.app_name));
            case Meizu:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_meizu_method, ResourceUtils.getString(R.string.app_name));
            // Shared fallback label pair, as in getPhoneTypeString.
            case OtherBrands:
            case ONEPLUS:
                return ResourceUtils.getString(R.string.scaffold_permission_setting_help_other_brands_method, ResourceUtils.getString(R.string.app_name));
        }
    }

    /**
     * Prefix for the type key of method-1 Items. Concatenated with name(), the fallback constant
     * gives "MethodList1OtherBrands".
     */
    public static final String MethodList1 = "MethodList1";

    /**
     * Inner, non-static class: each Item keeps a hidden reference to the PhoneTypeSettingMethodRes
     * that created it, and it can only be built through such an instance. The getters create a new
     * Item on every call, so two calls for the same type return distinct objects that share the
     * same underlying arrays.
     */
    public class Item {
        /**
         * The array stored here is the outer instance's own field array, not a copy. Writing into
         * it changes that text for every later Item built from the same instance. May be empty,
         * and the constructor accepts null.
         */
        public String[] text;
        /**
         * Drawable resource ids in display order. This is the same array object as the outer
         * field, and it may be empty for text-only methods.
         */
        public int[] img;
        /**
         * Key of the form MethodListN plus the enum constant's name(). Two constants that share
         * case arrays still get different keys, because each one appends its own name.
         */
        public String type;

        /**
         * Stores the three references as given, with no validation or copying.
         */
        public Item(String[] text, int[] img, String type) {
            this.text = text;
            this.img = img;
            this.type = type;
        }

        /**
         * Arrays.toString prints "null" for a null array and "[]" for an empty one, so this never
         * throws on those fields.
         */
        @Override
        public String toString() {
            return "Item{" +
                    "text=" + Arrays.toString(text) +
                    ", img=" + Arrays.toString(img) +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    /**
     * 获取手机类型对应的权限设置方式1的图文列表
     */
    public Item getSettingMethodList1(PhoneType phoneType) {
        // Enum switch: a null phoneType throws NullPointerException before any case is chosen.
        switch (phoneType) {
            default:
                // Constants without a case get null, so callers must check for null before using
                // the Item.
                return null;
            case MI:
                // Each call builds a new Item around the preallocated arrays. For example, the key
                // is "MethodList1" + name().
                return new Item(mi1Text, mi1Img, MethodList1 + phoneType.name());
            case Huawei:
                return new Item(huawei1Text, huawei1Img, MethodList1 + phoneType.name());
            case Samsung:
                return new Item(samsung1Text, samsung1Img, MethodList1 + phoneType.name());
            case OPPO:
                return new Item(oppo1Text, oppo1Img, MethodList1 + phoneType.name());
            case VIVO:
                return new Item(vivo1Text, vivo1Img, MethodList1 + phoneType.name());
            case Realme:
                return new Item(realme1Text, realme1Img, MethodList1 + phoneType.name());
            case Meizu:
                return new Item(meizu1Text, meizu1Img, MethodList1 + phoneType.name());
            // Both constants in this label pair receive the fallback arrays. Their type keys
            // differ only by the appended name(), for example "MethodList1OtherBrands" for the
            // first.
            case OtherBrands:
            case ONEPLUS:
                return new Item(otherBrands1Text, otherBrands1Img, MethodList1 + phoneType.name());
        }
    }

    /**
     * Prefix for method-2 type keys.
     */
    public static final String MethodList2 = "MethodList2";

    /**
     * 获取手机类型对应的权限设置方式2的图文列表
     */
    public Item getSettingMethodList2(PhoneType phoneType) {
        // Same dispatch shape as getSettingMethodList1, one case per phone group, using each
        // group's second text and image arrays. Unlisted constants get null, and a null argument
        // throws.
        switch (phoneType) {
            default:
                return null;
            case MI:
                return new Item(mi2Text, mi2Img, MethodList2 + phoneType.name());
            case Huawei:
                return new Item(huawei2Text, huawei2Img, MethodList2 + phoneType.name());
            case Samsung:
                return new Item(samsung2Text, samsung2Img, MethodList2 + phoneType.name());
            case OPPO:
                return new Item(oppo2Text, oppo2Img, MethodList2 + phoneType.name());
            case VIVO:
                return new Item(vivo2Text, vivo2Img, MethodList2 + phoneType.name());
            case Realme:
                return new Item(realme2Text, realme2Img, MethodList1 + phoneType.name());
            case Meizu:
                return new Item(meizu2Text, meizu2Img, MethodList2 + phoneType.name());
            // The fallback pair reuses the single-heading fallback text and an empty image array,
            // so the resulting Item is one line of text with no pictures.
            case OtherBrands:
            case ONEPLUS:
                return new Item(otherBrands2Text, otherBrands2Img, MethodList2 + phoneType.name());
        }
    }

    /**
     * Prefix for method-3 type keys.
     */
    public static final String MethodList3 = "MethodList3";

    /**
     * 获取手机类型对应的权限设置方式3的图文列表
     */
    public Item getSettingMethodList3(PhoneType phoneType) {
        // Returns each group's third method as an Item. As in the other list getters, a null
        // phoneType throws and unlisted constants fall to the leading default that returns null.
        switch (phoneType) {
            default:
                return null;
            case MI:
                return new Item(mi3Text, mi3Img, MethodList3 + phoneType.name());
            case Huawei:
                return new Item(huawei3Text, huawei3Img, MethodList3 + phoneType.name());
            case Samsung:
                return new Item(samsung3Text, samsung3Img, MethodList3 + phoneType.name());
            case OPPO:
                return new Item(oppo3Text, oppo3Img, MethodList3 + phoneType.name());
            case VIVO:
                return new Item(vivo3Text, vivo3Img, MethodList3 + phoneType.name());
            case Realme:
                return new Item(new String[]{}, realme3Img, MethodList3 + phoneType.name());
            case Meizu:
                return new Item(meizu3Text, meizu3Img, MethodList3 + phoneType.name());
            // The fallback pair again shares one text array and one empty image array for method
            // 3.
            case OtherBrands:
            case ONEPLUS:
                return new Item(otherBrands3Text, otherBrands3Img, MethodList3 + phoneType.name());
        }
    }

    /**
     * Prefix for method-4 type keys.
     */
    public static final String MethodList4 = "MethodList4";

    /**
     * 获取手机类型对应的权限设置方式4的图文列表
     */
    public Item getSettingMethodList4(PhoneType phoneType) {
        // Fourth-method lookup. From here on some listed cases also return null explicitly, so
        // null can mean either an unknown constant or a group that has no fourth method.
        switch (phoneType) {
            default:
                return null;
            case MI:
                return new Item(mi4Text, mi4Img, MethodList4 + phoneType.name());
            case Huawei:
                return new Item(huawei4Text, huawei4Img, MethodList4 + phoneType.name());
            case Samsung:
                return new Item(samsung4Text, samsung4Img, MethodList4 + phoneType.name());
            case OPPO:
                return new Item(oppo4Text, oppo4Img, MethodList4 + phoneType.name());
            case VIVO:
                return new Item(vivo4Text, vivo4Img, MethodList4 + phoneType.name());
            // This listed case returns null, the same as the default, because its group defines no
            // fourth-method arrays.
            case Realme:
                return null;
            case Meizu:
                return new Item(meizu4Text, meizu4Img, MethodList4 + phoneType.name());
            case OtherBrands:
            case ONEPLUS:
                return new Item(otherBrands4Text, otherBrands4Img, MethodList4 + phoneType.name());
        }
    }

    /**
     * Prefix for method-5 type keys.
     */
    public static final String MethodList5 = "MethodList5";

    /**
     * 获取手机类型对应的权限设置方式5的图文列表
     */
    public Item getSettingMethodList5(PhoneType phoneType) {
        // Fifth-method lookup. Four listed cases plus the default return null here, and Items come
        // back only for groups that define a fifth text array. Callers that show methods 1 to 6 in
        // sequence should skip null results rather than stop at the first one.
        switch (phoneType) {
            default:
                return null;
            case MI:
                return null;
            case Huawei:
                // Both arrays exist for this group, and the text array is a single heading line.
                return new Item(huawei5Text, huawei5Img, MethodList5 + phoneType.name());
            case Samsung:
                // Heading-only text with an empty image array, so this Item carries one string and
                // zero pictures.
                return new Item(samsung5Text, samsung5Img, MethodList5 + phoneType.name());
            case OPPO:
                return null;
            case VIVO:
                return null;
            case Realme:
                return null;
            case Meizu:
                return new Item(meizu5Text, meizu5Img, MethodList5 + phoneType.name());
            // The fallback pair shares the fifth fallback heading and an empty image array.
            case OtherBrands:
            case ONEPLUS:
                return new Item(otherBrands5Text, otherBrands5Img, MethodList5 + phoneType.name());
        }
    }

    /**
     * Prefix for method-6 type keys.
     */
    public static final String MethodList6 = "MethodList6";

    /**
     * 获取手机类型对应的权限设置方式6的图文列表
     */
    public Item getSettingMethodList6(PhoneType phoneType) {
        // Sixth-method lookup. Only the last two case groups return an Item, the single group
        // below plus the shared fallback pair. Every other listed constant and every unlisted one
        // gets null, and a null argument throws.
        switch (phoneType) {
            default:
                return null;
            case MI:
                return null;
            case Huawei:
                return null;
            case Samsung:
                return null;
            case OPPO:
                return null;
            case VIVO:
                return null;
            case Realme:
                return null;
            case Meizu:
                // The only non-fallback group with a sixth method: one heading string and no
                // images.
                return new Item(meizu6Text, meizu6Img, MethodList6 + phoneType.name());
            // Both constants here map to the sixth fallback heading with an empty image array.
            // Their type keys differ by the appended name().
            case OtherBrands:
            case ONEPLUS:
                return new Item(otherBrands6Text, otherBrands6Img, MethodList6 + phoneType.name());
        }
    }
}
