/*
 * Static helpers for an Android app. They check for blank values, join lists and maps into
 * delimited strings and split them back, format dates, money, counts and percentages, pull image
 * URLs out of HTML, colour regex matches in a SpannableString, and check the shape of phone and ID
 * numbers. Most methods stand alone, though getMoneyFormat overloads chain into one formatter and
 * formatNum relies on isNumeric. The static formatters dateFormat1 and dateFormat2 are shared by
 * every call to dateFormat and formatDate. Several parsers catch their own exceptions and return a
 * fallback (the input, a fixed string, the current date or null) instead of throwing.
 */
package com.belnetia.question_jszg.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.hjq.toast.ToastUtils;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Default DecimalFormat pattern for getMoneyFormat: exactly two decimals and at least one
     * integer digit, so 3.5 becomes "3.50" and 0.5 becomes "0.50".
     */
    private static final String PATTERN = "#0.00";
    /**
     * Compact fourteen-digit timestamp layout, with no separators, that dateFormat and formatDate
     * expect as input.
     */
    private static SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMddHHmmss");
    private static SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat timeFormatCourse = new SimpleDateFormat("yyyy.MM.dd");
    private StringUtils(){}
    /**
     * Trims before comparing, so " ", "" and " null " all count as null, while "nul" or "NULL" do
     * not.
     */
    public static boolean isNull(String str) {
        if (str == null)
            return true;
        if (str.trim().equals(""))
            return true;
        if (str.trim().equals("null"))
            return true;
        return false;
    }
    /**
     * Only size is checked, so a list holding nothing but null elements is not treated as null.
     */
    public static boolean isNull(List<?> list) {
        if (list==null||list.size()==0)
            return true;
        else
            return false;
    }
    /**
     * 正则表达式
     */
    public static List<String> getRegEx(String value, String regex) {
        // find() walks the input left to right and collects each non-overlapping whole match;
        // capture groups are ignored, and the list is empty when nothing matches.
        List<String> matcherList = new ArrayList<>();
        Pattern pattern = Pattern.compile(regex);
        Matcher m = pattern.matcher(value);
        while (m.find()) {
            matcherList.add(m.group());
        }
        return matcherList;
    }
    public static String  getMoneyFormat(String amount){
        try{
            // Text is parsed as a double and formatted with the default pattern, so "12" becomes
            // "12.00"; unparsable or null text is returned unchanged.
            return getMoneyFormat(null, Double.valueOf(amount).doubleValue());
        }catch (Exception e){
            e.printStackTrace();
        }
        return amount;
    }
    public static String  dateFormatCourse(String time){
        try{
            // Input must carry seconds; the output keeps only the date part in dotted form, and
            // any parse failure returns the fixed fallback below.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return timeFormatCourse.format(format.parse(time));
        }catch (Exception e){
            e.printStackTrace();
        }
        return "1970-01-01 00:00";
    }
    public static String  dateFormat(String time){
        try{
            // Reformats a compact timestamp as "yyyy-MM-dd HH:mm", dropping the seconds.
            return dateFormat2.format(dateFormat1.parse(time));
        }catch (Exception e){
            e.printStackTrace();
        }
        return "1970-01-01 00:00";
    }
    public static Date formatDate(String time){
        try {
            return dateFormat1.parse(time);
        }catch (Exception e){
            String s = e.getMessage();
        }
        // A parse failure yields the current time, so callers cannot tell a bad input from a
        // genuine "now".
        return new Date();
    }
    public static String getMoneyFormat(double amount) {
        return getMoneyFormat(null, amount);
    }

    public static String getMoneyFormat(String pattern, double amount) {

        String p;
        // Any non-empty pattern replaces the default; a malformed pattern makes the DecimalFormat
        // constructor throw, and that exception is not caught here.
        if (TextUtils.isEmpty(pattern)) {
            p = PATTERN;
        } else {
            p = pattern;
        }
        DecimalFormat format = new DecimalFormat(p);
        return format.format(amount);
    }

    /**
     * 将集合用 , 拼接成 String
     *
     * @param listStr 要拼接的集合
     * @return 以 , 分割的String
     */
    public static String getStrFromList(List<String> listStr) {
        String str = "";
        // The first element starts the string and each later one is prefixed with a comma, so
        // there is no trailing separator: ["a","b","c"] gives "a,b,c". A null or empty list gives
        // "".
        if (listStr != null && listStr.size() > 0) {
            str = listStr.get(0);
            for (int i = 1; i < listStr.size(); i++) {
                str +=  "," +listStr.get(i);
            }
        }
        return str;
    }
    public static String getStrFromListDDCommunity(List<String> listStr) {
        // Same joining as getStrFromList but with '|': ["a","b"] gives "a|b".
        String str = "";
        if (listStr != null && listStr.size() > 0) {
            str = listStr.get(0);
            for (int i = 1; i < listStr.size(); i++) {
                str +=  "|" +listStr.get(i);
            }
        }
        return str;
    }

    /**
     * 通过 , 分割 String 成 集合
     *
     * @param str 以 , 分割的String
     * @return 解析成 集合
     */
    public static List<String> getListFromStr(String str) {
        // Null or empty input returns null rather than an empty list. String.split drops trailing
        // empty pieces, so "a,b,," gives [a, b], while "a,,b" keeps the empty middle item.
        if (!TextUtils.isEmpty(str)) {
            List<String> strList = new ArrayList<>();
            Collections.addAll(strList, str.split(","));
            return strList;
        }
        return null;
    }

    /**
     * 将 Map 拼接成 String，键值间用 , 分割，各项间用 | 分割
     */

    public static String getStringFromMap(Map<String, String> map){
        StringBuffer sb = new StringBuffer();
        // Each entry is written as key,value| and the final pipe is removed afterwards, so {a=1,
        // b=2} gives "a,1|b,2" in HashMap iteration order; an empty map gives "".
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String mapKey = entry.getKey();
            String mapValue = entry.getValue();
            sb.append(mapKey).append(",").append(mapValue).append("|");
        }
        if(sb.length() > 0){
            sb.delete(sb.length()-1, sb.length());
        }
        return sb.toString();
    }

    public static Map<String, String> getMapFromString(String mapStr) {
        Map<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(mapStr)){
            // Trailing empty pieces are dropped by split, so a stray final '|' adds no item; when
            // a key repeats, the later value wins.
            String[] strings = mapStr.split("\\|");
            for (String str : strings) {
                String[] keyValue = str.split(",", -1);
                // Every item needs a comma before its value, which may be empty, so keys and values must not
                // contain ',' or '|'. The pipe is escaped on the split because it means
                // alternation in a regex.
                map.put(keyValue[0], keyValue[1]);
            }
        }
        return map;
    }

    /**
     * 校验手机号码格式
     *
     * @param phone 手机号码
     */
    public static boolean checkMblNo(String phone) {
        // Besides returning false, it shows a toast giving the reason, so the caller gets both the
        // result and user feedback in one call.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号码不能为空");
            return false;
        }
        if (!isMobileNO(phone)) {
            ToastUtils.show("手机号码格式不正确");
            return false;
        }
        return true;
    }

    public static boolean isMobileNO(String phone) {
        // Whole string must be 11 digits: a leading 1, a second digit from 3 to 9, then nine more
        // digits. "13812345678" passes; "12812345678" fails.
        String str = "^1[3456789]\\d{9}$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * 通过正则截取多个html中的图片url，并保存于list中
     * 
     */
    public static ArrayList<String> getImgs(String htmlStr) {
        ArrayList<String> pics = new ArrayList<>();
        // The greedy .* does not cross line breaks, so one match can run from the first <img on a
        // line to the tag holding the last src on that line. The inner loop then finds every src=
        // inside that span, so each URL on the line is still collected.
        Pattern pattern_newLine = Pattern.compile("(<img.*src\\s*=\\s*(.*?)[^>]*?>)", Pattern.CASE_INSENSITIVE);
        Matcher matcher_newLine = pattern_newLine.matcher(htmlStr);

        while (matcher_newLine.find()) {
            String imgurl_div = matcher_newLine.group();
            // Group 1 lazily captures the value after an optional opening double quote, up to the
            // first double quote, '>' or whitespace; group 2 records which of those ended it. For
            // src="a.png" group 1 is a.png and group 2 is the quote.
            String pattern_div = "src\\s*=\\s*\"?(.*?)(\"|>|\\s+)";
            Pattern p_div = Pattern.compile(pattern_div);
            Matcher m_div = p_div.matcher(imgurl_div);
            while (m_div.find()) {
                String imgurl = m_div.group(1);
                StringBuffer stringBuffer = new StringBuffer(imgurl);
                // Unless the value ended at a double quote, the first and last characters of the
                // captured value are removed, so a single-quoted 'a.png' becomes a.png.
                if (!"\"".equals(m_div.group(2))) {
                    stringBuffer.delete(0, 1);
                    stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                }
                pics.add(stringBuffer.toString());
            }
        }

        return pics;
    }
    /**
     * Uses the same extraction as getImgs, but maps the matched tag text to its URL. When one
     * matched span holds several src values, the map keeps the last URL found for that span.
     */
    public static Map<String, String> getImageWithMap(String htmlStr) {
        Map<String, String> map = new HashMap<>();
        Pattern pattern_newLine = Pattern.compile("(<img.*src\\s*=\\s*(.*?)[^>]*?>)", Pattern.CASE_INSENSITIVE);
        Matcher matcher_newLine = pattern_newLine.matcher(htmlStr);

        while (matcher_newLine.find()) {
            String imgurl_div = matcher_newLine.group();
            String pattern_div = "src\\s*=\\s*\"?(.*?)(\"|>|\\s+)";
            Pattern p_div = Pattern.compile(pattern_div);
            Matcher m_div = p_div.matcher(imgurl_div);
            while (m_div.find()) {
                String imgurl = m_div.group(1);
                StringBuffer stringBuffer = new StringBuffer(imgurl);
                if (!"\"".equals(m_div.group(2))) {
                    stringBuffer.delete(0, 1);
                    stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
                }
                map.put(imgurl_div, stringBuffer.toString());
            }
        }

        return map;
    }

    /**
     * 将匹配的文字设置为指定颜色
     */
    public static SpannableString matcherSearchTitle(int color, String str, String string) {
        SpannableString stringSpan = new SpannableString(str);
        // The search text is compiled as a regex, so characters such as '.' or '(' act as regex
        // syntax.
        Pattern pattern = Pattern.compile(string);
        Matcher matcher = pattern.matcher(stringSpan);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // A new span object is created for each match because setting the same span object
            // again on a SpannableString moves it rather than adding a second highlight.
            stringSpan.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringSpan;
    }

    /**
     * 将匹配任一表达式的文字设置为指定颜色
     */
    public static SpannableString matcherSearchTitle(int color, String str,String[] stringTwo) {
        SpannableString stringSpan = new SpannableString(str);
        Pattern pattern;
        // Patterns are applied one after another to the same text; where matches overlap,
        // same-coloured spans stack, which looks the same as a single span.
        for (int i = 0; i <stringTwo.length ; i++) {
            pattern = Pattern.compile(stringTwo[i]);
            Matcher matcher = pattern.matcher(stringSpan);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                stringSpan.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return stringSpan;
    }
    /**
     * 将 % 和 + 替换为占位标记
     */
    public static String  replacer(String oldString){
        try {
            // replaceAll takes a regex. '%' is literal there, but '+' is a quantifier and must be
            // escaped. "5%+1" becomes "5<percentage><plus>1"; null input is caught and returned as
            // is.
            String tempString = oldString.replaceAll("%", "<percentage>");
            String newString = tempString.replaceAll("\\+","<plus>");

            return  newString;
        }catch(Exception ex){
            ex.printStackTrace();

        }
        return oldString;
    }

    /*
        form 表单格式转json 字符串
    */
    public static String  Fromdata2Json(String from){
        Map<String, String> chatCommunity= new HashMap<>();
        // Splits form-style text on '&', then each pair on '='. "a=1&b=2" becomes
        // {"a":"1","b":"2"}. Values are not URL-decoded, every pair needs an '=', only the first
        // two pieces of a pair are used, and a repeated key keeps its last value.
        String[] strChatVideo = from.split("&");
        for (int i = 0; i < strChatVideo.length ; i++) {
            String[] properStr = strChatVideo[i].split("=");
            chatCommunity.put(properStr[0],properStr[1]);

        }

        return new Gson().toJson(chatCommunity);
    }

    /*
        前端补0
    */
    public static String frontCompWithZore(int sourceDate, int formatLength)
    {

        /*
         * 0 指前面补充0
         * formatLength 格式化长度
         * d 代表十进制整数。
         */
        String newString = String.format("%0" + formatLength + "d", sourceDate);
        // The width counts the sign and longer numbers are never cut: (7, 3) gives "007", (-5, 3)
        // gives "-05" and (123, 2) gives "123".
        return newString;
    }
    /*
        去除文本中的html标签
    */
    public static String deleteHtml(String html) {
        try {
            //<br>换行
            html = html.replace("<br>", "\r\n");
            // Only the exact lowercase "<br>" becomes a line break before tags are stripped;
            // "<BR>" or "<br/>" are removed like any other tag. Entities such as &nbsp; stay, and
            // null input returns "".
            String regEx_html = "<[^>]+>"; // 定义HTML标签的正则表达式
            Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            Matcher m_html = p_html.matcher(html);
            html = m_html.replaceAll(""); // 过滤html标签
            return html;
        } catch (Exception e) {
            return "";
        }
    }

    private String leftTime(long orderTime ) {
        try {
            Date curDate = new Date(System.currentTimeMillis());
            Date beginDate = new Date(orderTime );

            // Elapsed milliseconds are split into days, hours, minutes and seconds by repeated
            // division and subtraction. Each part plus one is then subtracted from its unit to
            // show the time left in a two-day window. For 1 day 3 h 10 min 20 s elapsed, that
            // gives 0 days, 20 hours, 49 minutes and 39 seconds; only the day count is clamped at
            // zero.
            long diff = curDate.getTime() - beginDate.getTime();

            long day = diff / (1000 * 60 * 60 * 24);

            diff = diff - day * (1000 * 60 * 60 * 24);
            long hour = diff / (1000 * 60 * 60);

            diff = diff - hour * (1000 * 60 * 60);
            long min = diff / (1000 * 60);
            diff = diff - min * (1000 * 60);
            long second = diff / (1000);
            return "订单将在" + (2- (day+1) <= 0 ? "0" : (2- (day+1))) + "天" +
                    (24 - (hour+1)) + "小时" + (60 - (min+1)) + "分" + (60 - (second+1)) + "秒自动关闭";

        } catch (Exception e) {
            e.printStackTrace();

            return "";
        }
    }

    /**
     * 校验身份证是否合法
     */
    public static boolean personIdValidation(String personIdNum) {
        // 既能像18位身份证验证，又能像15位匹配，且18位最后一位可以为字母
        String regularExpression = "[0-9]{17}[Xx]"
                + "|[0-9]{15}"
                + "|[0-9]{18}";
        // String.matches must match the whole string, so only the shape is checked: 17 digits plus
        // X or x, 15 digits, or 18 digits. There is no checksum or birth-date check.
        return personIdNum.matches(regularExpression) ? true : false;
    }
    public static  String hideMobile(String mobile){
        StringBuilder sb = new StringBuilder();
        //判断手机号是否为空
        if(!TextUtils.isEmpty(mobile) && mobile.length()>6){
            // Indices 3 to 6 become '*', so "13812345678" becomes "138****5678"; input of six
            // characters or fewer returns "" rather than the input.
            for (int i=0; i<mobile.length(); i++){
                char c = mobile.charAt(i);
                if(i >= 3 && i <= 6){
                    sb.append('*');
                }else{
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }
    /*
  判断数组中是否包含某字符串
*/
    public static boolean useLoop(String[] arr, String targetValue) {
        for(String s: arr){
            // Compares case-sensitively with equals on each array element and returns on the first
            // hit.
            if(s.equals(targetValue))
                return true;
        }
        return false;
    }

    /**
     * 校验json 是否合法
     */
    public static boolean isGoodJson(String json) {
        // Blank input and the literal text "null" are rejected before parsing, even though the
        // parser would accept "null".
        if (isNull(json))
            return false;
        try {
            // JsonParser parses leniently, so some text that strict JSON rejects, such as an
            // unquoted word, can still count as good here.
            new JsonParser().parse(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }
    /**
     * 全角转半角
     */
    public static String toDBC(String input) {
        if(input==null || input.length()==0)return "";
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space U+3000 becomes an ASCII space. Characters U+FF01 to U+FF5E are
            // shifted down by 65248 (0xFEE0) onto ASCII 0x21 to 0x7E, so fullwidth 'Ａ' (U+FF21)
            // becomes 'A' (0x41).
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            } else {
                c[i] = (char) (c[i]);
            }
        }
        return new String(c);
    }
    /**
     * 获取 url 中的 host
     */
    public static String getHost(String url) {
        String host = null;
        try {
            // Returns only the host name, without port or path, and prints it to standard output.
            // The result is null when the URL is malformed or its protocol is unknown.
            URL url1 = new URL(url);
            host = url1.getHost();
            System.out.println(host);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return host;

    }
    public static boolean isNumeric(String str) {
        if (str == null)
            return false;

        int length = str.length();
        // Character.isDigit also accepts non-ASCII digits. There is no sign or decimal point, and
        // the empty string passes because the loop never runs.
        for (int i = 0; i < length; i++) {
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }
    /**
     * 格式化整数 由999+后用中文均作为单位
     * @param strNum 原始数字
     * @param isMax 是否封顶
     */
    public static String formatNum(String strNum,Boolean isMax) {
        StringBuffer retStr = new StringBuffer();
        if (strNum == null)
            return "0";
        if (!isNumeric(strNum))
            return "0";

        // * 当为false时 用中文标识
        // * 当万以上 亿以下时， 采用万为单位，保留一位
        // * 当大于 亿时，用亿为单位，保留1位小数
        if (isMax == null) {
            isMax = false;
        }
        // With isMax unset or false: values below 10,000 are shown as is, values below 100,000,000
        // become 万 with one half-up decimal, and larger values become 亿. So 12345 gives "1.2万" and
        // 123456789 gives "1.2亿".
        BigDecimal strMaxNum = new BigDecimal("1000");
        BigDecimal strWanNum = new BigDecimal("10000");
        BigDecimal strYiNum = new BigDecimal("100000000");
        BigDecimal currentOriginalNum = new BigDecimal(strNum);// 当前原始数字
        String fixedNum = "";// 四舍五入后的值
        String unit = ""; // 单位
        if (isMax) {
            // BigDecimal.compareTo returns -1, 0 or 1, so this means at least 1000. "1000" gives
            // "999+", while "999" comes back as the original text.
            if (currentOriginalNum.compareTo(strMaxNum) == 0 || currentOriginalNum.compareTo(strMaxNum) == 1) {
                unit = "999+";
            } else {
                unit = strNum;
            }
            return unit;
        }
        // * 小于一万，直接用原始值
        // * 当万以上 亿以下时， 采用万为单位，保留一位小数
        // * 当大于 亿时，用亿为单位，保留1位小数
        if (currentOriginalNum.compareTo(strWanNum) == -1) {
            // Below ten thousand the number is rebuilt from BigDecimal, so leading zeros drop:
            // "00123" gives "123".
            fixedNum = currentOriginalNum.toString();
            unit = "";
        } else if (currentOriginalNum.compareTo(strWanNum) == 0
                || currentOriginalNum.compareTo(strWanNum) == 1) {
            if (currentOriginalNum.compareTo(strYiNum) == -1) {
                fixedNum = currentOriginalNum.divide(strWanNum, 1, BigDecimal.ROUND_HALF_UP).toString();
                unit = "万";
            }
        }

        // At or above 100,000,000 the previous branch left fixedNum empty, so this check supplies
        // the 亿 value.
        if (currentOriginalNum.compareTo(strYiNum) == 0
                || currentOriginalNum.compareTo(strYiNum) == 1) {
            fixedNum = currentOriginalNum.divide(strYiNum, 1, BigDecimal.ROUND_HALF_UP).toString();
            unit = "亿";
        }

        if (!"".equals(fixedNum)) {// 四舍五入后的值不为空
            int pointDex = fixedNum.indexOf(".");
            if (pointDex == -1) {// 没有小数点 直接拼接
                retStr.append(fixedNum).append(unit);
            } else {

                // The single rounded decimal is kept unless it is zero: "2.5" stays "2.5", while
                // "1.0" from exactly 10,000 becomes "1万".
                if (!fixedNum.substring(pointDex + 1, pointDex + 2).equals("0")) {// 小数点后1位不为0
                    retStr.append(fixedNum.substring(0, pointDex + 2)).append(unit);
                } else {
                    retStr.append(fixedNum.substring(0, pointDex)).append(unit);
                }

            }
        }
        if (retStr.length() == 0) {
            return "0";
        } else {
            return retStr.toString();
        }
    }
    /**
     * 获取百分比
     */
    public static String division(int a, int b) {
        String baifenbi = "";// 接受百分比的值
        if (b != 0 && a != 0) {
            DecimalFormat df1 = new DecimalFormat("0");// 不保留小数

            // The ratio is scaled to a percentage and first rounded to a whole number, so 1/3
            // gives "33%".
            double ratio = a / (double) b;
            double percent = ratio * 100;
            baifenbi = df1.format(percent) + "%";
            String pattern = "0";
            // 结果为 0 时逐位增加小数位数
            while (baifenbi.equals(pattern + "%")) {
                pattern = pattern.contains(".") ? pattern + "0" : pattern + ".0";
                DecimalFormat df = new DecimalFormat(pattern);
                baifenbi = df.format(percent) + "%";
            }
        } else if (a != 0 && b == 0) {
            baifenbi = 100 + "%";
        } else
            baifenbi = 0 + "%";
        return baifenbi;
    }
    //百分比 转BigDecimal类型
    public static BigDecimal perToDecimal(String per){
        //截取 % 前的数字
        String finalV = per.substring(0, per.indexOf("%"));
        // Only the text before the first '%' is parsed. Rounding mode 4 is ROUND_HALF_UP at scale
        // 4, so "12.5%" gives 0.1250.
        BigDecimal finalVAl = new BigDecimal(finalV);
        //除以 100
        return finalVAl.divide(new BigDecimal(100), 4, 4);
    }
    /**
     * 除去数字末尾的0
     *
     * @param s 处理前的数字
     * @return 返回处理后的数字
     */
    public static String subZeroAndDot(String s) {
        // Runs only when a dot appears after the first character. The end-anchored pattern removes
        // all trailing zeros and then a dangling dot: "1.500" gives "1.5" and "2.000" gives "2".
        // "100" and ".50" are left as they are.
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");// 去掉多余的0
            s = s.replaceAll("[.]$", "");// 如最后一位是.则去掉
        }
        return s;
    }
}
