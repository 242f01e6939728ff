/*
 * Static checks for sign-up, address and checkout forms. They cover passwords, names, phones,
 * emails, streets, account numbers and two ID formats. Emoji handling goes through isEmoticons,
 * which defers to Emoji: checkHasEmoticons tests single UTF-16 units, while EMOJI_FILTER and
 * replaceEmoticons first join surrogate pairs into code points. checkEmptyNull and
 * removeStringSpace are the shared base: several length checks treat null, "", the literal "null"
 * and whitespace-only input as empty. No state is kept apart from precompiled patterns.
 */
package com.fensavel.pinecone.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;

import com.fensavel.pinecone.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormCheckUtil {

    /**
     * checkEmptyNull matches this literal exactly and case-sensitively, so "NULL" is not treated
     * as empty.
     */
    private static final String NULL_STRING = "null";

    private static final Pattern letterPattern = Pattern.compile("[a-zA-z]");

    private static final Pattern digitPattern = Pattern.compile("[0-9]");

    private static final Pattern specialPattern = Pattern.compile("[!@#$%&*()_+=|<>?{}\\[\\]~-]");

    /**
     * Matches one or more characters in U+4E00–U+9FA5; checkNameNotValid needs the whole name to
     * match it.
     */
    private static final Pattern cjkPattern = Pattern.compile("[\u4E00-\u9FA5]+");

    /**
     * Used by checkBidValid: exactly 8 ASCII digits.
     */
    private static final Pattern TWBID_PATTERN = Pattern.compile("^[0-9]{8}$");

    private  static final String TAIWAN_ID_VALID_CHAR = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    /**
     * isRightTWId turns a letter's index in this order into a two-digit value (index + 10). All 26
     * letters appear, so after the regex check the index is never -1.
     */
    private static final String TAIWAN_ID_LETTER = "ABCDEFGHJKLMNPQRSTUVXYWZIO";

    //check pwd valid
    public static boolean checkPWDValid(String pwd) {
        // Allows letters or digits as judged by Character.isLetterOrDigit, so non-Latin letters
        // also pass, plus '@'. An empty string returns true.
        for (int i = 0; i < pwd.length(); i++) {
            Character c = pwd.charAt(i);
            if (!c.isLetterOrDigit(pwd.charAt(i))) {
                if (!"@".equals(c.toString())) {
                    return false;
                }
            }
        }
        return true;
    }

    //check string has emoticons
    public static boolean checkHasEmoticons(String name){
        // Tests each UTF-16 unit on its own, so a character outside the BMP is seen only as its
        // two surrogate halves.
        for (int i = 0; i < name.length(); i++) {
            if (isEmoticons(name.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Under the InputFilter contract, returning "" rejects the whole inserted text and returning
     * null accepts it unchanged. A high surrogate is skipped and checked later, together with the
     * low surrogate that follows it. A lone low surrogate is ignored.
     */
    public static InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int unicodeEmojiCode;
            for (int index = start; index < end; index++) {
                unicodeEmojiCode = source.charAt(index);
                if (!Character.isHighSurrogate(source.charAt(index))) {
                    if (Character.isLowSurrogate(source.charAt(index))) {
                        if (index > 0 && Character.isSurrogatePair(source.charAt(index - 1), source.charAt(index))) {
                            unicodeEmojiCode = Character.toCodePoint(source.charAt(index - 1), source.charAt(index));
                            if (isEmoticons(unicodeEmojiCode)) {
                                return "";
                            }
                        } else {
                            continue;
                        }
                    } else {
                        if (isEmoticons(unicodeEmojiCode)) {
                            return "";
                        }
                    }
                }
            }
            return null;
        }
    };

    /**
     * Rebuilds the string, keeping only non-emoji units and non-emoji surrogate pairs. A lone high
     * or low surrogate is dropped, because a high surrogate is only appended together with its
     * pair.
     */
    public static String replaceEmoticons(String word){
        StringBuilder builder = new StringBuilder();
        int unicodeEmojiCode;
        for (int i = 0; i < word.length(); i++) {
            unicodeEmojiCode = word.charAt(i);
            if (!Character.isHighSurrogate(word.charAt(i))) {
                if (Character.isLowSurrogate(word.charAt(i))) {
                    if (i > 0 && Character.isSurrogatePair(word.charAt(i - 1), word.charAt(i))) {
                        unicodeEmojiCode = Character.toCodePoint(word.charAt(i - 1), word.charAt(i));
                        if (!isEmoticons(unicodeEmojiCode)) {
                            // keep the whole surrogate pair
                            builder.append(word.charAt(i - 1)).append(word.charAt(i));
                        }
                    }
                } else {
                    if (!isEmoticons(unicodeEmojiCode)) {
                        builder.append(word.charAt(i));
                    }
                }
            }
        }
        return builder.toString();
    }

    //check chinese name
    public static boolean checkNameNotValid(String name) {
        Matcher l = letterPattern.matcher(name);
        Matcher d = digitPattern.matcher(name);
        Matcher s = specialPattern.matcher(name);
        Matcher cjk = cjkPattern.matcher(name);

        // Returns true (invalid) if the name has any ASCII letter, digit or listed symbol, or is
        // not entirely CJK. For example, "王a" gives true. An empty string also gives true, because
        // cjkPattern needs at least one character.
        return l.find() || d.find() || s.find() || !cjk.matches();
    }

    //在正式站和m站之間做轉換
    public static boolean checkUrlSame(String websiteUrlPath, String whitelistPath) {
        if ((websiteUrlPath.startsWith("https://www.shop.example") && whitelistPath.startsWith("https://www.shop.example")) ||
                (websiteUrlPath.startsWith("https://m.shop.example") && whitelistPath.startsWith("https://m.shop.example"))) {
            return websiteUrlPath.equals(whitelistPath);
        } else if (websiteUrlPath.startsWith("https://www.shop.example") && whitelistPath.startsWith("https://m.shop.example")) {
            String webUrlM = websiteUrlPath.replaceFirst("https://www.shop.example", "https://m.shop.example");
            return webUrlM.equals(whitelistPath);
        } else if (websiteUrlPath.startsWith("https://m.shop.example") && whitelistPath.startsWith("https://www.shop.example")) {
            String webUrlZero = websiteUrlPath.replaceFirst("https://m.shop.example", "https://www.shop.example");
            return webUrlZero.equals(whitelistPath);
        } else {
            return websiteUrlPath.equals(whitelistPath);
        }
    }

    //check chinese name emoji
    private static boolean isEmoticons(int data){
        // Takes an int, so it accepts both a single char and a full code point.
        if (Emoji.isEmoji(data)
                || Emoji.isEmojiModifier(data)
                || Emoji.isEmojiModifierBase(data)
                || Emoji.isRegionalIndicatorSymbol(data)) {
            return true;
        }
        return false;
    }

    //check phone valid
    public static boolean checkPhone(String phone){
        // A valid number is exactly 10 digits starting with "09", such as "0912345678". A single
        // character never passes, because even "0" fails the final length test.
        if (TextUtils.isEmpty(phone)){
            return false;
        }
        if (phone.length()==1&&!phone.endsWith("0")){
            return false;
        }
        if (phone.length()>1&&!phone.startsWith("09")){
            return false;
        }
        if (phone.length()>1&&!TextUtils.isDigitsOnly(phone)){
            return false;
        }
        return phone.length()==10;
    }

    //check name valid
    public static boolean checkName(String name){
        // Strips all whitespace first, so "  " is rejected.
        name = removeStringSpace(name);
        return !TextUtils.isEmpty(name);
    }

    //check password valid
    public static boolean checkPasswordLength(String password){
        if (TextUtils.isEmpty(password)){
            return false;
        }
        return password.length()>=6;
    }

    //check email valid
    public static boolean checkEmailLength(String email){
        if (TextUtils.isEmpty(email)){
            return false;
        }
        return email.length()>=5;
    }

    //check name length valid
    public static boolean checkNameLengthValid(String name){
        // Emptiness is judged after removing spaces, but the length counts them: " a " is not
        // empty and has length 3, so it returns true.
        if (checkEmptyNull(name)){
            return false;
        }
        return name.length()>=2;
    }

    //check cvs name title valid
    public static boolean checkCVSNameValid(String name){
        if (checkEmptyNull(name)){
            return false;
        }
        // Rejects names that contain any of the listed title words.
        return !name.contains("小姐")&&!name.contains("女士")&&!name.contains("女士")&&!name.contains("先生");
    }

    //check cvs name length valid
    public static boolean checkCVSNameLengthValid(String name){
        if (checkEmptyNull(name)){
            return false;
        }
        // Counts UTF-16 units, so one supplementary character counts as 2.
        return name.length()<=5;
    }

    //check email valid
    public static boolean checkEmail(String email){
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        // Matches against Android's Patterns.EMAIL_ADDRESS. The whole string must match.
        return emailPattern.matcher(email).matches();
    }

    //check street valid
    public static boolean checkStreet(Context context,String street){
        // Needs at least 5 characters and one of two resource strings. Which strings they are
        // depends on the resource values.
        return street.length()>=5&&(street.contains(context.getString(R.string.char_street_cht_number))||
                street.contains(context.getString(R.string.char_street_chs_number)));
    }

    //check word is empty, "null" or only whitespace
    public static boolean checkEmptyNull(String word){
        // Returns true for null, "", exactly "null", or input made only of whitespace.
        if (TextUtils.isEmpty(word) || TextUtils.equals(word, NULL_STRING)){
            return true;
        }
        word = removeStringSpace(word);
        return TextUtils.isEmpty(word);
    }

    //check account valid
    public static boolean checkAccountValid(String account){
        // Needs 10 to 16 characters, all digits.
        if (account.length()>16||account.length()<10){
            return false;
        }
        return TextUtils.isDigitsOnly(account);
    }

    //check id valid
    public static boolean checkIDValid(CharSequence id){
        if (id==null||id.length()==0){
            return false;
        }
        // A leading letter selects the 10-character personal ID format. Anything else is checked
        // as an 8-digit tax ID.
        if (Character.isLetter(id.charAt(0))){
            return isTaiwanIDValid(id);
        }else{
            return isTaxIDValid(id);
        }
    }

    //check Taiwan ID format
    public static boolean isTaiwanIDValid(CharSequence taiwanID){

        // Checks format only, with no checksum. The first character can be any Unicode letter, the
        // second must be '1' or '2', and the remaining 8 must be digits.
        if (taiwanID.length()==10&&
                Character.isLetter(taiwanID.charAt(0))&&
                (Character.toString(taiwanID.charAt(1)).equals("1")||Character.toString(taiwanID.charAt(1)).equals("2"))){
            return TextUtils.isDigitsOnly(taiwanID.subSequence(2,taiwanID.length()));
        }else{
            return false;
        }
    }

    private static boolean isRightTWId(String id) {
        if (checkEmptyNull(id)) {
            return false;
        }
        // Upper-cases first so that lower-case letters are accepted.
        id = id.toUpperCase();
        if (!id.matches("^[A-Z][12][0-9]{8}$")){
            return false;
        }
        String letter = id.substring(0, 1);
        int number = TAIWAN_ID_LETTER.indexOf(letter) + 10;
        // The letter value's tens digit has weight 1 and its units digit weight 9, then the digits
        // have weights 8 down to 1 and a final 1. For "A123456789": A gives 10, so 1; the digits
        // give 8+14+18+20+20+18+14+8+9; the total is 130, and 130 % 10 == 0, so it is valid.
        int sum = number / 10 + number % 10 * 9;
        if ((sum + Integer.parseInt(id.substring(1, 2)) * 8
                + Integer.parseInt(id.substring(2, 3)) * 7
                + Integer.parseInt(id.substring(3, 4)) * 6
                + Integer.parseInt(id.substring(4, 5)) * 5
                + Integer.parseInt(id.substring(5, 6)) * 4
                + Integer.parseInt(id.substring(6, 7)) * 3
                + Integer.parseInt(id.substring(7, 8)) * 2
                + Integer.parseInt(id.substring(8, 9))
                + Integer.parseInt(id.substring(9, 10))) % 10 == 0) {
            return true;
        }
        return false;
    }

    //check tax ID format
    public static boolean isTaxIDValid(CharSequence taxID){
        if (taxID.length()==8){
            return TextUtils.isDigitsOnly(taxID);
        }else{
            return false;
        }
    }

    /**
     * Each digit is multiplied by its factor, and the product's digits are summed. For example,
     * 6×2=12 adds 3. When the 7th digit is '7', its product 7×4=28 adds 10, and a sum 1 short of a
     * multiple of 10 is also accepted. For "12345675" the sum is 39, and 39+1 is divisible by 10,
     * so it is valid.
     */
    private static boolean checkBidValid(String bid) {
        final String factors = "12121241";
        boolean valid = false;
        if (TWBID_PATTERN.matcher(bid).matches()) {
            boolean seven = false;
            int sum = 0;
            int dig;
            for (int i = 0; i < factors.length(); i++) {
                dig = (bid.charAt(i) - '0') * (factors.charAt(i) - '0');
                sum += (dig / 10) + (dig % 10);
                if (i == 6 && bid.charAt(i) == '7') {
                    seven = true;
                }
            }
            if (!seven) {
                if (sum % 10 == 0) {
                    valid = true;
                }
            } else {
                if ((sum % 10 == 0) || ((sum + 1) % 10 == 0)) {
                    valid = true;
                }
            }
        }
        return valid;
    }

    public static boolean checkRepeatName(String name){
        if (name==null){
            return false;
        }
        // lookingAt succeeds when the name begins with a block of non-space characters repeated
        // right away. "abab" gives true, "aab" also gives true because "a" repeats, and "ab ab"
        // gives false.
        String regex = "^(\\S+)\\1+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(name);
        return matcher.lookingAt() || matcher.matches();
    }

    /**
     * Null or empty input gives "". Otherwise every whitespace run, including inner ones, is
     * removed.
     */
    public static String removeStringSpace(String word){
        if (!TextUtils.isEmpty(word)){
            return word.replaceAll("\\s+","");
        }
        return "";
    }

}
