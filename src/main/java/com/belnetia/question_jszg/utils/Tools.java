/*
 * Static helpers shared across the app: preference storage split by value type, caching of the
 * login token, MD5, input checks, version comparison, APK install, a reversible XOR on the head of
 * video files, two-decimal division, date and countdown text, HTML wrapping and soft-keyboard
 * handling. Public static fields hold session state that any class reads and writes. Preference
 * and density helpers use the application context, and the rest take a Context, Activity or view
 * from the caller.
 */
package com.belnetia.question_jszg.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.belnetia.question_jszg.Constant;
import com.belnetia.question_jszg.base.MainApplication;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 全局工具：登录状态、本地存储、加密、日期与尺寸换算
 */
public class Tools {

    /**
     * SharedPreferences 文件名。布尔值与长整型各用一个文件，同一个 key 可以同时存两种值
     * （试题进度的 "是否保存" 与 "剩余毫秒数" 就是这样存的）。
     */
    private static final String SP_NAME = "question_jszg";
    /**
     * Strings go to SP_NAME, and booleans and longs go to these two files, so one key can hold
     * three unrelated values.
     */
    private static final String SP_NAME_BOOLEAN = "question_jszg_boolean";
    private static final String SP_NAME_LONG = "question_jszg_long";

    /**
     * 本地视频加密时异或的字节数与密钥。异或两次即还原，所以同一个方法既加密也解密。
     */
    private static final int ENCRYPT_LENGTH = 1024;
    private static final byte ENCRYPT_KEY = (byte) 0x5A;

    /**
     * One pattern is used for both parsing and formatting, so DateFormat output parses back
     * through DateToTimesTamp to the same second.
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    //登录令牌，为空时从本地读取
    public static String TOKEN = "";
    //游客模式
    public static boolean isTourist = false;
    //当前用户
    public static UserBean userBean = new UserBean();
    //渠道
    public static String channel = "official";
    //网络状态 -1 无网络 0 移动网络 1 WIFI；网络广播到达前按 WIFI 处理
    public static int netMobile = 1;
    //客服电话
    public static String PHONE = "";
    //当前支付的订单号
    public static String order_id = "";

    /**
     * Looks the file up by name on each call; the platform caches the instance, so repeated
     * lookups are cheap.
     */
    private static SharedPreferences getSp(String name) {
        return MainApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 保存字符串
     */
    public static void SPUtilsSave(String key, String value) {
        // apply writes to disk asynchronously, and reads in the same process see the new value at
        // once.
        getSp(SP_NAME).edit().putString(key, value).apply();
    }

    /**
     * 读取字符串，没有时返回 ""
     */
    public static String SPUtilsGet(String key) {
        return getSp(SP_NAME).getString(key, "");
    }

    public static void SPUtilsSaveBoolean(String key, boolean value) {
        getSp(SP_NAME_BOOLEAN).edit().putBoolean(key, value).apply();
    }

    public static boolean SPUtilsGetBoolean(String key, boolean defValue) {
        return getSp(SP_NAME_BOOLEAN).getBoolean(key, defValue);
    }

    public static void SPUtilsSaveLong(String key, long value) {
        getSp(SP_NAME_LONG).edit().putLong(key, value).apply();
    }

    /**
     * 没有时返回 0
     */
    public static long SPUtilsGetLong(String key) {
        // A saved 0 and a missing key both read as 0.
        return getSp(SP_NAME_LONG).getLong(key, 0L);
    }

    /**
     * 保存登录令牌
     */
    public static void saveToken(String token) {
        // Only persists the token. The in-memory TOKEN is left as it is, so getToken keeps
        // returning any non-empty cached value.
        SPUtilsSave(Constant.TOKEN, token);
    }

    /**
     * 取登录令牌。内存中没有时从本地恢复；从未登录时为 ""。
     */
    public static String getToken() {
        // Any empty in-memory value triggers a reload. Clearing TOKEN alone therefore brings the
        // stored token back on the next call unless the stored value is overwritten too.
        if (TextUtils.isEmpty(TOKEN)) {
            TOKEN = SPUtilsGet(Constant.TOKEN);
        }
        return TOKEN;
    }

    /**
     * 32 位小写 MD5
     */
    public static String MD5Util(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Hashes the UTF-8 bytes, so non-ASCII input depends on that charset.
            byte[] bytes = digest.digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xFF turns the signed byte into 0..255. A single hex digit is
                // padded so each byte yields two characters, for example 10 gives "0a" and not
                // "a".
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    builder.append('0');
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * dp 转 px
     */
    public static int dip2px(double dpValue) {
        float scale = MainApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isPhone(String phone) {
        // The second digit must be 3-9 and the string must be exactly 11 digits. An 11-digit
        // number starting 13 passes, and one starting 12 fails.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 密码至少包含数字、字母、特殊字符其中 2 种
     */
    public static boolean checkPassword(String password) {
        if (password == null) {
            return false;
        }
        // Counts which classes appear: digits, Latin letters, and any other character, which
        // includes spaces and non-Latin letters. "abc123" has two kinds and passes; "abcdef" has
        // one and fails.
        int kinds = 0;
        if (Pattern.compile("\\d").matcher(password).find()) {
            kinds++;
        }
        if (Pattern.compile("[a-zA-Z]").matcher(password).find()) {
            kinds++;
        }
        if (Pattern.compile("[^a-zA-Z0-9]").matcher(password).find()) {
            kinds++;
        }
        return kinds >= 2;
    }

    /**
     * 邮箱格式
     */
    public static boolean checkEmail(String email) {
        // After @ there must be at least two labels joined by dots, each of them non-empty; a
        // domain with no dot fails.
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 服务器版本是否比当前版本新。按 "." 分段逐段比较数字，如 2.1.10 比 2.1.9 新。
     */
    public static boolean compareVersions(String serverVersion, String currentVersion) {
        // An empty version on either side means no update.
        if (TextUtils.isEmpty(serverVersion) || TextUtils.isEmpty(currentVersion)) {
            return false;
        }
        String[] server = serverVersion.split("\\.");
        String[] current = currentVersion.split("\\.");
        // Missing trailing parts count as 0, so 2.1 and 2.1.0 are equal and neither is newer.
        int length = Math.max(server.length, current.length);
        for (int i = 0; i < length; i++) {
            int s = i < server.length ? parseVersionPart(server[i]) : 0;
            int c = i < current.length ? parseVersionPart(current[i]) : 0;
            // The first differing part decides: comparing 3.0 with 2.9.9 ends at the first part,
            // because 3 > 2.
            if (s != c) {
                return s > c;
            }
        }
        return false;
    }

    private static int parseVersionPart(String part) {
        // Non-digits are stripped, so "3-beta" reads as 3 and "rc" reads as 0. A part with more
        // digits than an int holds makes parseInt throw.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * 安装下载好的安装包
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From API level N, a file URI cannot be handed to another app, so a content URI from
        // FileProvider is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 需要清单中声明 authority 为 <包名>.fileprovider 的 FileProvider
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Gives the installer read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // The APK MIME type routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 外部存储剩余空间，如 "12.34 GB"
     */
    public static String getAvailableExternalMemorySize(Context context) {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Free bytes are the available blocks times the block size, both as long values, so large
        // volumes do not overflow.
        long available = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        return Formatter.formatFileSize(context, available);
    }

    /**
     * 文件是否处于未加密（可播放）状态：本地记录为 "1" 时表示已加密。
     */
    public static boolean isEncryptVideo(String path) {
        // The state is looked up with the file path as the key in the string preferences. A path
        // that was never recorded reads as "", which is not "1", so the result is true.
        return !"1".equals(SPUtilsGet(path));
    }

    /**
     * 对文件头部做异或：未加密的文件被加密，已加密的文件被还原。状态由调用方记录。
     */
    public static void encryptVideo(String path) {
        // A null path is ignored.
        if (path == null) {
            return;
        }
        RandomAccessFile file = null;
        try {
            file = new RandomAccessFile(path, "rw");
            // Files shorter than ENCRYPT_LENGTH are processed whole: a 300-byte file has all 300
            // bytes changed, while a large file has only its first 1024 bytes changed.
            int length = (int) Math.min(ENCRYPT_LENGTH, file.length());
            byte[] buffer = new byte[length];
            file.seek(0);
            // readFully fills the buffer exactly, because the length never exceeds the file size.
            file.readFully(buffer);
            for (int i = 0; i < length; i++) {
                buffer[i] = (byte) (buffer[i] ^ ENCRYPT_KEY);
            }
            // Rewinds so the changed bytes overwrite the originals in place, leaving the file
            // length unchanged.
            file.seek(0);
            file.write(buffer);
        } catch (IOException e) {
            // Errors are printed and not rethrown.
            e.printStackTrace();
        } finally {
            // Closing in finally releases the handle even after a failed read or write.
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保留两位小数的除法
     */
    public static double div(double v1, double v2) {
        // Going through Double.toString keeps the decimal as printed, so 0.1 stays 0.1 and not its
        // binary expansion. The result is rounded half-up to 2 places, for example 2 / 3 gives
        // 0.67. A zero divisor throws ArithmeticException.
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), 2, RoundingMode.HALF_UP)
                .doubleValue();
    }

    /**
     * 占比，保留两位小数，如 1 / 3 得 0.33；除数为 0 时为 0
     */
    public static double percentDiv(double v1, double v2) {
        // This guard avoids the ArithmeticException that div throws on a zero divisor.
        if (v2 == 0) {
            return 0;
        }
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), 2, RoundingMode.HALF_UP)
                .doubleValue();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，无法解析时为 0
     */
    public static long DateToTimesTamp(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        try {
            // A new formatter is made on each call, since SimpleDateFormat is not thread-safe, and
            // the default time zone applies. parse reads only a leading match, so text with extra
            // trailing characters still parses.
            return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 毫秒转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String DateFormat(long time) {
        // Formats in the device's default time zone.
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(new Date(time));
    }

    /**
     * 日期字符串或秒级时间戳按 pattern 格式化；都不是时原样返回
     */
    private static String formatDate(String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        long time;
        // Digits-only input is read as Unix seconds and scaled to milliseconds, so "60" becomes
        // 60000.
        if (TextUtils.isDigitsOnly(date)) {
            time = Long.parseLong(date) * 1000;
        } else {
            time = DateToTimesTamp(date);
            // A 0 marks a parse failure, and the text is then returned unchanged.
            if (time == 0) {
                return date;
            }
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * "2020-05-20 19:00:00" 转 "2020年05月20日 19:00"
     */
    public static String DateToTimesTampZH(String date) {
        // Through formatDate this also accepts digits-only seconds, and it returns unparseable
        // text as it is.
        return formatDate(date, "yyyy年MM月dd日 HH:mm");
    }

    /**
     * "2020-05-20 19:00:00" 转 "2020年05月20日"
     */
    public static String DateToDayTampZH(String date) {
        return formatDate(date, "yyyy年MM月dd日");
    }

    /**
     * "2020-05-20 19:00:00" 转 "05月20日 19:00"
     */
    public static String DateToMonthDayTampZH(String date) {
        return formatDate(date, "MM月dd日 HH:mm");
    }

    /**
     * "2020-05-20 19:00:00" 转 "19:00"
     */
    public static String DateToHMTampZH(String date) {
        return formatDate(date, "HH:mm");
    }

    /**
     * 当前时间是否在开始与结束时间之间（含两端）
     */
    public static boolean isEffectiveDate(String nowTime, String startTime, String endTime) {
        // Each bound is parsed with the shared pattern, and any time that fails to parse makes the
        // result false.
        long now = DateToTimesTamp(nowTime);
        long start = DateToTimesTamp(startTime);
        long end = DateToTimesTamp(endTime);
        if (now == 0 || start == 0 || end == 0) {
            return false;
        }
        // Both ends are inclusive, so a time equal to start or to end counts as inside.
        return now >= start && now <= end;
    }

    /**
     * 毫秒转 "HH:mm:ss"
     */
    public static String getCountTimeByLong(long finishTime) {
        // Leftover milliseconds are dropped and hours are not capped at 24: 90061000 ms gives
        // 25:01:01.
        long totalSeconds = finishTime / 1000;
        long hour = totalSeconds / 3600;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 订单倒计时，如 "1天2小时3分4秒"，不足一天时为 "2小时3分4秒"
     */
    public static String getOrderCountTimeByLong(long finishTime) {
        // Example: 93784000 ms is 93784 s, which gives 1 day, leaving 7384 s; that is 2 h, leaving
        // 184 s, which is 3 min 4 s.
        long totalSeconds = finishTime / 1000;
        long day = totalSeconds / (24 * 3600);
        long hour = totalSeconds % (24 * 3600) / 3600;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 60;
        // The day part appears only when at least one full day remains. No part is zero-padded.
        if (day > 0) {
            return day + "天" + hour + "小时" + minute + "分" + second + "秒";
        }
        return hour + "小时" + minute + "分" + second + "秒";
    }

    /**
     * 给富文本加上适配屏幕宽度的页头，图片不超过屏幕宽
     */
    public static String getHtmlData(String bodyHTML) {
        // The viewport fixes the page width to the device and turns off zoom. The img rule scales
        // wide images down and keeps their aspect ratio.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>";
        // bodyHTML is inserted without escaping.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * 收起软键盘，并在之后触摸该控件时同样收起
     */
    public static void setTouchListener(final Activity activity, View view) {
        // Hides the keyboard once right away, then again on every touch of the view.
        hideKeyboard(activity);
        view.setOnTouchListener((v, event) -> {
            hideKeyboard(activity);
            // Returning false leaves the touch to the view's normal handling.
            return false;
        });
    }

    private static void hideKeyboard(Activity activity) {
        // With no focused view there is no window token to hide with, so nothing happens.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }

    /**
     * 输入框获取焦点并弹出软键盘。窗口就绪后才能弹出，所以稍作延迟。
     */
    public static void showKeyboard(final EditText editText) {
        // Makes the field focusable in both modes so that requestFocus can succeed.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }, 200);
    }

    /**
     * 当前用户的基本信息，登录、启动和修改资料时逐项写入；直播时另存频道与会话信息
     */
    public static class UserBean {
        /**
         * Each field stays null until its setter runs, so getters can return null.
         */
        private String user_id;
        private String phone;
        private String nickname;
        private String realname;
        private String avatar;
        private String uid;
        private String sid;
        private String channelId;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }
    }
}
