/*
 * Maps menstrual-log states to drawable ids and display text, and maps state names back to
 * constants. Each state is a constant of one of seven enums nested in the marker interface Type.
 * getImage and getString accept any Type and test it against each constant in a fixed order.
 * getType and the contain checks instead compare a string with each constant's name(). Each enum
 * also stores an int code with a valueOf(int) lookup, and StateType is a mutable holder for one
 * record; the static lookups keep no state between calls.
 */
package com.prisavan.module_interaction.core;

import com.prisavan.module_interaction.R;
import com.prisavan.module_service.util.ResourceUtils;

import java.util.List;

/**
 * Declares no instance fields, and every lookup below is static, so callers use these methods
 * without creating an instance.
 */
public class MenstrualStateRes {

    /**
     * Returns the drawable resource id for a state, choosing the _unselected variant when
     * isUnselected is true and the _selected one otherwise. Each test calls equals on a constant,
     * never on the argument, so a null type fails every test and reaches the final return null
     * instead of throwing. Enum equality is identity, so only the constants themselves match. The
     * boxed Integer lets null mean no match; unboxing that null into an int at a call site would
     * throw NullPointerException.
     */
    public static Integer getImage(Type type, boolean isUnselected) {
        // Tests run top to bottom and the first match returns; getImage(Type.FLow.Common, false)
        // fails this test and returns the common-flow selected id at the next one.
        if (Type.FLow.Little.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_flow_little_unselected : R.drawable.device_ui_module_menstrual_state_flow_little_selected;
        }

        if (Type.FLow.Common.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_flow_common_unselected : R.drawable.device_ui_module_menstrual_state_flow_common_selected;
        }

        if (Type.FLow.Large.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_flow_large_unselected : R.drawable.device_ui_module_menstrual_state_flow_large_selected;
        }

        // Pain levels come next, each paired with one drawable for the selected state and one for
        // the unselected state.
        if (Type.Dysmenorrhea.Light.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_dysmenorrhea_light_unselected : R.drawable.device_ui_module_menstrual_state_dysmenorrhea_light_selected;
        }

        if (Type.Dysmenorrhea.Moderate.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_dysmenorrhea_moderate_unselected : R.drawable.device_ui_module_menstrual_state_dysmenorrhea_moderate_selected;
        }

        if (Type.Dysmenorrhea.Severe.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_dysmenorrhea_severe_unselected : R.drawable.device_ui_module_menstrual_state_dysmenorrhea_severe_selected;
        }

        // Symptom constants are tested in declaration order from Stomachache to Nausea; a new
        // constant needs its own branch here, in getString, in getType and in its contain check,
        // or it falls through to the null return.
        if (Type.PhysiologicalSymptoms.Stomachache.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_symptoms_stomachache_unselected : R.drawable.device_ui_module_menstrual_state_symptoms_stomachache_selected;
        }

        if (Type.PhysiologicalSymptoms.Diarrhea.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_symptoms_diarrhea_unselected : R.drawable.device_ui_module_menstrual_state_symptoms_diarrhea_selected;
        }
        if (Type.PhysiologicalSymptoms.Bloating.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_symptoms_bloating_unselected : R.drawable.device_ui_module_menstrual_state_symptoms_bloating_selected;
        }
        if (Type.PhysiologicalSymptoms.Headache.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_symptoms_headache_unselected : R.drawable.device_ui_module_menstrual_state_symptoms_headache_selected;
        }
        if (Type.PhysiologicalSymptoms.Pimple.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_symptoms_pimple_unselected : R.drawable.device_ui_module_menstrual_state_symptoms_pimple_selected;
        }
        if (Type.PhysiologicalSymptoms.Constipation.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_symptoms_constipation_unselected : R.drawable.device_ui_module_menstrual_state_symptoms_constipation_selected;
        }
        if (Type.PhysiologicalSymptoms.Fatigue.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_symptoms_fatigue_unselected : R.drawable.device_ui_module_menstrual_state_symptoms_fatigue_selected;
        }
        if (Type.PhysiologicalSymptoms.Cramps.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_symptoms_cramps_unselected : R.drawable.device_ui_module_menstrual_state_symptoms_cramps_selected;
        }
        if (Type.PhysiologicalSymptoms.SoreBreasts.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_symptoms_sore_breastss_unselected : R.drawable.device_ui_module_menstrual_state_symptoms_sore_breasts_selected;
        }
        if (Type.PhysiologicalSymptoms.Edema.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_symptoms_edema_unselected : R.drawable.device_ui_module_menstrual_state_symptoms_edema_selected;
        }
        if (Type.PhysiologicalSymptoms.Insomnia.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_symptoms_insomnia_unselected : R.drawable.device_ui_module_menstrual_state_symptoms_insomnia_selected;
        }
        if (Type.PhysiologicalSymptoms.SoreWaist.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_symptoms_sore_waist_unselected : R.drawable.device_ui_module_menstrual_state_symptoms_sore_waist_selected;
        }
        if (Type.PhysiologicalSymptoms.Nausea.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_symptoms_nausea_unselected : R.drawable.device_ui_module_menstrual_state_symptoms_nausea_selected;
        }

        // The reference to Mood.fractious must keep its lower-case spelling, because it has to
        // match the constant exactly as declared.
        if (Type.Mood.Happy.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_mood_happy_unselected : R.drawable.device_ui_module_menstrual_state_mood_happy_selected;
        }
        if (Type.Mood.Energetic.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_mood_energetic_unselected : R.drawable.device_ui_module_menstrual_state_mood_energetic_selected;
        }
        if (Type.Mood.Tired.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_mood_tired_unselected : R.drawable.device_ui_module_menstrual_state_mood_tired_selected;
        }
        if (Type.Mood.Sad.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_mood_sad_unselected : R.drawable.device_ui_module_menstrual_state_mood_sad_selected;
        }
        if (Type.Mood.Sadness.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_mood_sadness_unselected : R.drawable.device_ui_module_menstrual_state_mood_sadness_selected;
        }
        if (Type.Mood.fractious.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_mood_fractious_unselected : R.drawable.device_ui_module_menstrual_state_mood_fractious_selected;
        }
        if (Type.Mood.Anxiety.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_mood_anxiety_unselected : R.drawable.device_ui_module_menstrual_state_mood_anxiety_selected;
        }
        if (Type.Mood.Calm.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_mood_calm_unselected : R.drawable.device_ui_module_menstrual_state_mood_calm_selected;
        }

        // Secretion.None is an ordinary state with its own pair of images, not an absent value;
        // only a null or unlisted type reaches the null return.
        if (Type.Secretion.None.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_secretion_none_unselected : R.drawable.device_ui_module_menstrual_state_secretion_none_selected;
        }
        if (Type.Secretion.EggWhite.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_secretion_egg_white_unselected : R.drawable.device_ui_module_menstrual_state_secretion_egg_white_selected;
        }
        if (Type.Secretion.Milky.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_secretion_milky_unselected : R.drawable.device_ui_module_menstrual_state_secretion_milky_selected;
        }
        if (Type.Secretion.Thick.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_secretion_thick_unselected : R.drawable.device_ui_module_menstrual_state_secretion_thick_selected;
        }
        if (Type.Secretion.Abnormal.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_secretion_abnormal_unselected : R.drawable.device_ui_module_menstrual_state_secretion_abnormal_selected;
        }
        if (Type.Secretion.Punctate.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_secretion_punctate_unselected : R.drawable.device_ui_module_menstrual_state_secretion_punctate_selected;
        }
        // The two-constant categories, sex life and ovulation test, close the chain.
        if (Type.SexLife.Protected.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_sex_protected_unselected : R.drawable.device_ui_module_menstrual_state_sex_protected_selected;
        }
        if (Type.SexLife.Unprotected.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_sex_unprotected_unselected : R.drawable.device_ui_module_menstrual_state_sex_unprotected_selected;
        }

        if (Type.OvulationTest.Positive.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_ovulation_positive_unselected : R.drawable.device_ui_module_menstrual_state_ovulation_positive_selected;
        }
        if (Type.OvulationTest.Negative.equals(type)) {
            return isUnselected ? R.drawable.device_ui_module_menstrual_state_ovulation_negative_unselected : R.drawable.device_ui_module_menstrual_state_ovulation_negative_selected;
        }

        // Reached by a null type, by any Type implementation outside the seven enums, and by any
        // constant that has no branch above.
        return null;
    }

    /**
     * Returns the display text for a state by passing the matching string resource id to
     * ResourceUtils.getString. The chain covers the same constants in the same order as getImage.
     * A null or unmatched type falls through to the final return, so this method yields a String
     * on every path instead of null.
     */
    public static String getString(Type type) {
        if (Type.FLow.Little.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_flow_little);
        }

        if (Type.FLow.Common.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_flow_common);
        }

        if (Type.FLow.Large.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_flow_large);
        }

        if (Type.Dysmenorrhea.Light.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_dysmenorrhea_light);

        }
        if (Type.Dysmenorrhea.Moderate.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_dysmenorrhea_moderate);
        }
        if (Type.Dysmenorrhea.Severe.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_dysmenorrhea_severe);
        }

        if (Type.PhysiologicalSymptoms.Stomachache.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_symptoms_stomachache);
        }
        if (Type.PhysiologicalSymptoms.Diarrhea.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_symptoms_diarrhea);
        }
        if (Type.PhysiologicalSymptoms.Bloating.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_symptoms_bloating);
        }
        if (Type.PhysiologicalSymptoms.Headache.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_symptoms_headache);
        }
        if (Type.PhysiologicalSymptoms.Pimple.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_symptoms_pimple);
        }
        if (Type.PhysiologicalSymptoms.Constipation.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_symptoms_constipation);
        }
        if (Type.PhysiologicalSymptoms.Fatigue.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_symptoms_fatigue);
        }
        if (Type.PhysiologicalSymptoms.Cramps.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_symptoms_cramps);
        }
        if (Type.PhysiologicalSymptoms.SoreBreasts.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_symptoms_sore_breasts);
        }
        if (Type.PhysiologicalSymptoms.Edema.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_symptoms_edema);
        }
        if (Type.PhysiologicalSymptoms.Insomnia.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_symptoms_insomnia);
        }
        if (Type.PhysiologicalSymptoms.SoreWaist.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_symptoms_sore_waist);
        }
        if (Type.PhysiologicalSymptoms.Nausea.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_symptoms_nausea);
        }

        if (Type.Mood.Happy.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_mood_happy);
        }
        if (Type.Mood.Energetic.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_mood_energetic);
        }
        if (Type.Mood.Tired.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_mood_tired);
        }
        if (Type.Mood.Sad.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_mood_sad);
        }
        if (Type.Mood.Sadness.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_mood_sadness);
        }
        if (Type.Mood.fractious.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_mood_fractious);
        }
        if (Type.Mood.Anxiety.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_mood_anxiety);
        }
        if (Type.Mood.Calm.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_mood_calm);
        }

        if (Type.Secretion.None.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_secretion_none);
        }
        if (Type.Secretion.EggWhite.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_secretion_egg_white);
        }
        if (Type.Secretion.Milky.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_secretion_milky);
        }
        if (Type.Secretion.Thick.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_secretion_thick);
        }
        if (Type.Secretion.Abnormal.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_secretion_abnormal);
        }
        if (Type.Secretion.Punctate.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_secretion_punctate);
        }

        if (Type.SexLife.Protected.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_sex_protected);
        }
        if (Type.SexLife.Unprotected.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_sex_unprotected);
        }

        if (Type.OvulationTest.Positive.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_ovulation_test_positive);
        }
        if (Type.OvulationTest.Negative.equals(type)) {
            return ResourceUtils.getString(R.string.device_ui_module_menstrual_state_ovulation_test_negative);
        }

        // Returns an empty string rather than null, so concatenating the result or calling
        // length() on it does not throw for an unknown type.
        return "";
    }

    /**
     * Turns a constant name back into its constant, the reverse of Enum.name(). Comparison is
     * exact and case-sensitive: getType("EggWhite") returns Type.Secretion.EggWhite, while
     * "eggwhite" returns null. name must not be null, because each test calls name.equals and a
     * null receiver throws NullPointerException at the first one. No two constants in the seven
     * enums share a name, so each string maps to at most one constant; if two ever did, the
     * earlier test would win.
     */
    public static Type getType(String name) {
        if (name.equals(Type.FLow.Little.name())) {
            return Type.FLow.Little;
        }

        if (name.equals(Type.FLow.Common.name())) {
            return Type.FLow.Common;
        }

        if (name.equals(Type.FLow.Large.name())) {
            return Type.FLow.Large;
        }

        if (name.equals(Type.Dysmenorrhea.Light.name())) {
            return Type.Dysmenorrhea.Light;

        }
        if (name.equals(Type.Dysmenorrhea.Moderate.name())) {
            return Type.Dysmenorrhea.Moderate;
        }
        if (name.equals(Type.Dysmenorrhea.Severe.name())) {
            return Type.Dysmenorrhea.Severe;
        }

        if (name.equals(Type.PhysiologicalSymptoms.Stomachache.name())) {
            return Type.PhysiologicalSymptoms.Stomachache;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Diarrhea.name())) {
            return Type.PhysiologicalSymptoms.Diarrhea;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Bloating.name())) {
            return Type.PhysiologicalSymptoms.Bloating;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Headache.name())) {
            return Type.PhysiologicalSymptoms.Headache;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Pimple.name())) {
            return Type.PhysiologicalSymptoms.Pimple;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Constipation.name())) {
            return Type.PhysiologicalSymptoms.Constipation;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Fatigue.name())) {
            return Type.PhysiologicalSymptoms.Fatigue;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Cramps.name())) {
            return Type.PhysiologicalSymptoms.Cramps;
        }
        if (name.equals(Type.PhysiologicalSymptoms.SoreBreasts.name())) {
            return Type.PhysiologicalSymptoms.SoreBreasts;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Edema.name())) {
            return Type.PhysiologicalSymptoms.Edema;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Insomnia.name())) {
            return Type.PhysiologicalSymptoms.Insomnia;
        }
        if (name.equals(Type.PhysiologicalSymptoms.SoreWaist.name())) {
            return Type.PhysiologicalSymptoms.SoreWaist;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Nausea.name())) {
            return Type.PhysiologicalSymptoms.Nausea;
        }

        if (name.equals(Type.Mood.Happy.name())) {
            return Type.Mood.Happy;
        }
        if (name.equals(Type.Mood.Energetic.name())) {
            return Type.Mood.Energetic;
        }
        if (name.equals(Type.Mood.Tired.name())) {
            return Type.Mood.Tired;
        }
        if (name.equals(Type.Mood.Sad.name())) {
            return Type.Mood.Sad;
        }
        if (name.equals(Type.Mood.Sadness.name())) {
            return Type.Mood.Sadness;
        }
        // Matching requires the lower-case string "fractious", because name() returns the
        // identifier exactly as declared.
        if (name.equals(Type.Mood.fractious.name())) {
            return Type.Mood.fractious;
        }
        if (name.equals(Type.Mood.Anxiety.name())) {
            return Type.Mood.Anxiety;
        }
        if (name.equals(Type.Mood.Calm.name())) {
            return Type.Mood.Calm;
        }

        if (name.equals(Type.Secretion.None.name())) {
            return Type.Secretion.None;
        }
        if (name.equals(Type.Secretion.EggWhite.name())) {
            return Type.Secretion.EggWhite;
        }
        if (name.equals(Type.Secretion.Milky.name())) {
            return Type.Secretion.Milky;
        }
        if (name.equals(Type.Secretion.Thick.name())) {
            return Type.Secretion.Thick;
        }
        if (name.equals(Type.Secretion.Abnormal.name())) {
            return Type.Secretion.Abnormal;
        }
        if (name.equals(Type.Secretion.Punctate.name())) {
            return Type.Secretion.Punctate;
        }

        if (name.equals(Type.SexLife.Protected.name())) {
            return Type.SexLife.Protected;
        }
        if (name.equals(Type.SexLife.Unprotected.name())) {
            return Type.SexLife.Unprotected;
        }

        if (name.equals(Type.OvulationTest.Positive.name())) {
            return Type.OvulationTest.Positive;
        }
        if (name.equals(Type.OvulationTest.Negative.name())) {
            return Type.OvulationTest.Negative;
        }

        // Callers must handle null here for any string that is not a constant name.
        return null;
    }

    /**
     * Reports whether name is one of the three FLow constant names, using the same exact
     * comparison as getType and throwing on a null name in the same way. It answers category
     * membership only, so containFlow("Light") is false even though getType("Light") finds a
     * Dysmenorrhea constant.
     */
    public static boolean containFlow(String name) {
        if (name.equals(Type.FLow.Little.name())) {
            return true;
        }

        if (name.equals(Type.FLow.Common.name())) {
            return true;
        }

        if (name.equals(Type.FLow.Large.name())) {
            return true;
        }

        return false;
    }

    /**
     * True only for the names Light, Moderate and Severe; the constants' int codes play no part in
     * the test.
     */
    public static boolean containDysmenorrhea(String name) {
        if (name.equals(Type.Dysmenorrhea.Light.name())) {
            return true;

        }
        if (name.equals(Type.Dysmenorrhea.Moderate.name())) {
            return true;
        }
        if (name.equals(Type.Dysmenorrhea.Severe.name())) {
            return true;
        }
        return false;
    }

    /**
     * True when name equals any PhysiologicalSymptoms constant name; each test returns on its own
     * match, so the order of the checks does not change the result.
     */
    public static boolean containSymptoms(String name) {
        if (name.equals(Type.PhysiologicalSymptoms.Stomachache.name())) {
            return true;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Diarrhea.name())) {
            return true;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Diarrhea.name())) {
            return true;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Bloating.name())) {
            return true;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Headache.name())) {
            return true;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Pimple.name())) {
            return true;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Constipation.name())) {
            return true;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Fatigue.name())) {
            return true;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Cramps.name())) {
            return true;
        }
        if (name.equals(Type.PhysiologicalSymptoms.SoreBreasts.name())) {
            return true;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Edema.name())) {
            return true;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Insomnia.name())) {
            return true;
        }
        if (name.equals(Type.PhysiologicalSymptoms.SoreWaist.name())) {
            return true;
        }
        if (name.equals(Type.PhysiologicalSymptoms.Nausea.name())) {
            return true;
        }

        return false;
    }

    /**
     * Covers both Sad and Sadness. Because the test compares whole strings, "Sad" matches only the
     * Sad test, and "Sadness" matches only the Sadness test.
     */
    public static boolean containMood(String name) {
        if (name.equals(Type.Mood.Happy.name())) {
            return true;
        }
        if (name.equals(Type.Mood.Energetic.name())) {
            return true;
        }
        if (name.equals(Type.Mood.Tired.name())) {
            return true;
        }
        if (name.equals(Type.Mood.Sad.name())) {
            return true;
        }
        if (name.equals(Type.Mood.Sadness.name())) {
            return true;
        }
        if (name.equals(Type.Mood.fractious.name())) {
            return true;
        }
        if (name.equals(Type.Mood.Anxiety.name())) {
            return true;
        }
        if (name.equals(Type.Mood.Calm.name())) {
            return true;
        }

        return false;
    }

    /**
     * "None" returns true here because it is the name of Secretion.None, so a true result means
     * the name belongs to this category, not that a secretion was observed.
     */
    public static boolean containSecretion(String name) {
        if (name.equals(Type.Secretion.None.name())) {
            return true;
        }
        if (name.equals(Type.Secretion.EggWhite.name())) {
            return true;
        }
        if (name.equals(Type.Secretion.Milky.name())) {
            return true;
        }
        if (name.equals(Type.Secretion.Thick.name())) {
            return true;
        }
        if (name.equals(Type.Secretion.Abnormal.name())) {
            return true;
        }
        if (name.equals(Type.Secretion.Punctate.name())) {
            return true;
        }

        return false;
    }

    /**
     * Matches exactly two names, Protected and Unprotected, and returns false for everything else.
     */
    public static boolean containSexLife(String name) {
        if (name.equals(Type.SexLife.Protected.name())) {
            return true;
        }
        if (name.equals(Type.SexLife.Unprotected.name())) {
            return true;
        }
        return false;
    }

    /**
     * Matches exactly two names, Positive and Negative; a null name throws, as it does in the
     * other contain checks.
     */
    public static boolean containOvulation(String name) {
        if (name.equals(Type.OvulationTest.Positive.name())) {
            return true;
        }
        if (name.equals(Type.OvulationTest.Negative.name())) {
            return true;
        }
        return false;
    }

    /**
     * Delegates to Object, so hashing stays identity-based; the outer class has no fields of its
     * own to combine.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Also Object's identity test, so two distinct instances are never equal, which stays
     * consistent with hashCode above.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * Marker interface with no methods; each category enum implements it so getImage and getString
     * can take a constant of any category through one parameter type. Constants from different
     * categories stay distinct by identity, so FLow.Common and Dysmenorrhea.Moderate both store
     * code 1 but never compare equal.
     */
    public interface Type {

        /**
         * Each constant stores an int code equal to its declaration position, 0 to 2. The code is
         * passed to the constructor rather than read from ordinal(), so reordering the constants
         * would not change the stored codes.
         */
        enum FLow implements Type {
            Little(0/**少*/),
            Common(1/**中*/),
            Large(2/**多*/);

            /**
             * Set once in the constructor and never reassigned afterwards, although it is not
             * declared final.
             */
            private int value;

            /**
             * Runs once per constant when the enum class is initialised, fixing that constant's
             * code.
             */
            FLow(int value) {
                this.value = value;
            }

            /**
             * Returns the stored code; FLow.valueOf(Large.getValue()) gives Large back.
             */
            public int getValue() {
                return value;
            }

            /**
             * Overloads the compiler-generated valueOf(String) by parameter type, so both methods
             * exist side by side. Maps a code back by a hard-coded switch that must stay in step
             * with the constructor arguments: valueOf(2) gives Large, while valueOf(3) or
             * valueOf(-1) gives null.
             */
            public static FLow valueOf(int value) {
                switch (value) {
                    case 0:
                        return Little;
                    case 1:
                        return Common;
                    case 2:
                        return Large;

                    default:
                        return null;
                }
            }
        }

        /**
         * Uses the same layout as FLow: codes 0 to 2 for three pain levels and a lookup that
         * returns null for any other code.
         */
        enum Dysmenorrhea implements Type {
            Light(0/**轻*/),
            Moderate(1/**中*/),
            Severe(2/**严重*/);

            private int value;

            Dysmenorrhea(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }

            /**
             * valueOf(1) returns Moderate; any code outside 0 to 2 returns null.
             */
            public static Dysmenorrhea valueOf(int value) {
                switch (value) {
                    case 0:
                        return Light;
                    case 1:
                        return Moderate;
                    case 2:
                        return Severe;

                    default:
                        return null;
                }
            }
        }

        /**
         * Thirteen constants carry codes 0 through 12 in declaration order. A code identifies a
         * symptom only within this enum: code 1 is Diarrhea here but Energetic in Mood.
         */
        enum PhysiologicalSymptoms implements Type {

            Stomachache(0/**肚子疼*/),
            Diarrhea(1/**腹泻*/),
            Bloating(2/**腹胀*/),
            Headache(3/**头痛*/),
            Pimple(4/**长痘*/),
            Constipation(5/**便秘*/),
            Fatigue(6/**疲劳*/),
            Cramps(7/**抽筋*/),
            SoreBreasts(8/**乳房胀痛*/),
            Edema(9/**水肿*/),
            Insomnia(10/**失眠*/),
            SoreWaist(11/**腰酸*/),
            Nausea(12/**恶心*/);

            private int value;

            PhysiologicalSymptoms(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }

            /**
             * The switch covers each code from 0 to 12; valueOf(8) gives SoreBreasts and
             * valueOf(13) gives null. Adding a constant means adding a case here too.
             */
            public static PhysiologicalSymptoms valueOf(int value) {
                switch (value) {
                    case 0:
                        return Stomachache;
                    case 1:
                        return Diarrhea;
                    case 2:
                        return Bloating;
                    case 3:
                        return Headache;
                    case 4:
                        return Pimple;
                    case 5:
                        return Constipation;
                    case 6:
                        return Fatigue;
                    case 7:
                        return Cramps;
                    case 8:
                        return SoreBreasts;
                    case 9:
                        return Edema;
                    case 10:
                        return Insomnia;
                    case 11:
                        return SoreWaist;
                    case 12:
                        return Nausea;

                    default:
                        return null;
                }
            }
        }

        /**
         * Eight moods are coded 0 to 7. fractious is the only constant in these enums declared in
         * lower case, so name() on it returns "fractious".
         */
        enum Mood implements Type {

            Happy(0/**开心*/),
            Energetic(1/**精力充沛*/),
            Tired(2/**疲惫*/),
            Sad(3/**悲伤*/),
            Sadness(4/**幽怨*/),
            fractious(5/**烦躁*/),
            Anxiety(6/**焦虑*/),
            Calm(7/**平静*/);

            private int value;

            Mood(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }

            /**
             * valueOf(5) returns fractious; codes outside 0 to 7 return null.
             */
            public static Mood valueOf(int value) {
                switch (value) {
                    case 0:
                        return Happy;
                    case 1:
                        return Energetic;
                    case 2:
                        return Tired;
                    case 3:
                        return Sad;
                    case 4:
                        return Sadness;
                    case 5:
                        return fractious;
                    case 6:
                        return Anxiety;
                    case 7:
                        return Calm;

                    default:
                        return null;
                }
            }
        }

        /**
         * Code 0 is None, a real selectable state, so a null from valueOf means an unknown code,
         * not the absence of secretion.
         */
        enum Secretion implements Type {

            None(0/**无*/),
            EggWhite(1/**透明带*/),
            Milky(2/**像牛奶*/),
            Thick(3/**浓稠*/),
            Abnormal(4/**不正常*/),
            Punctate(5/**点滴状*/);

            private int value;

            Secretion(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }

            /**
             * valueOf(3) returns Thick; only codes 0 to 5 resolve.
             */
            public static Secretion valueOf(int value) {
                switch (value) {
                    case 0:
                        return None;
                    case 1:
                        return EggWhite;
                    case 2:
                        return Milky;
                    case 3:
                        return Thick;
                    case 4:
                        return Abnormal;
                    case 5:
                        return Punctate;
                    default:
                        return null;
                }
            }
        }

        /**
         * With two constants, the valid codes are 0 and 1; valueOf(2) returns null.
         */
        enum SexLife implements Type {

            Protected(0/**做好保护*/),
            Unprotected(1/**无保护*/);

            private int value;

            SexLife(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }

            public static SexLife valueOf(int value) {
                switch (value) {
                    case 0:
                        return Protected;
                    case 1:
                        return Unprotected;

                    default:
                        return null;
                }
            }
        }

        /**
         * Positive is code 0 and Negative is code 1, so a result stored as 1 reads back as
         * Negative through valueOf.
         */
        enum OvulationTest implements Type {

            Positive(0/**阳性*/),
            Negative(1/**阴性*/);

            private int value;

            OvulationTest(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }

            public static OvulationTest valueOf(int value) {
                switch (value) {
                    case 0:
                        return Positive;
                    case 1:
                        return Negative;

                    default:
                        return null;
                }
            }
        }
    }

    /**
     * Mutable holder for the states recorded under one date. Each single-choice category is kept
     * as one String, and the two multi-choice categories, symptoms and mood, are kept as
     * List<String>. When those strings are constant names, getType and the contain checks map them
     * back to constants. Nothing here validates the values, so any string, including null, can be
     * stored.
     */
    public static class StateType {

        /**
         * Kept as an unparsed String; this class imposes no format on it.
         */
        private String date;
        private String flow;
        private String dysmenorrhea;
        private String sexLife;
        private String ovulationTest;
        private String secretion;
        /**
         * This is the only field whose name starts with a capital letter, yet its getter and
         * setter still use the usual getPhysiologicalSymptoms and setPhysiologicalSymptoms names.
         */
        private List<String> PhysiologicalSymptoms;
        private List<String> mood;


        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public String getDysmenorrhea() {
            return dysmenorrhea;
        }

        public void setDysmenorrhea(String dysmenorrhea) {
            this.dysmenorrhea = dysmenorrhea;
        }

        public String getSexLife() {
            return sexLife;
        }

        public void setSexLife(String sexLife) {
            this.sexLife = sexLife;
        }

        public String getOvulationTest() {
            return ovulationTest;
        }

        public void setOvulationTest(String ovulationTest) {
            this.ovulationTest = ovulationTest;
        }

        public String getSecretion() {
            return secretion;
        }

        public void setSecretion(String secretion) {
            this.secretion = secretion;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it changes this holder's
         * contents.
         */
        public List<String> getPhysiologicalSymptoms() {
            return PhysiologicalSymptoms;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * the getter. No this. qualifier is needed because the parameter's lower-case name differs
         * from the field's.
         */
        public void setPhysiologicalSymptoms(List<String> physiologicalSymptoms) {
            PhysiologicalSymptoms = physiologicalSymptoms;
        }

        public List<String> getMood() {
            return mood;
        }

        /**
         * Also keeps the caller's list by reference, not a copy.
         */
        public void setMood(List<String> mood) {
            this.mood = mood;
        }

        /**
         * Builds a debug string from every field. String fields are wrapped in single quotes and
         * lists use their own toString, so an unset flow prints as flow='null' and an empty
         * ArrayList of moods prints as mood=[].
         */
        @Override
        public String toString() {
            return "StateType{" +
                    "date='" + date + '\'' +
                    ", flow='" + flow + '\'' +
                    ", dysmenorrhea='" + dysmenorrhea + '\'' +
                    ", sexLife='" + sexLife + '\'' +
                    ", ovulationTest='" + ovulationTest + '\'' +
                    ", secretion='" + secretion + '\'' +
                    ", PhysiologicalSymptoms=" + PhysiologicalSymptoms +
                    ", mood=" + mood +
                    '}';
        }
    }
}
