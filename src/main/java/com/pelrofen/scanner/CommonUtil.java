/*
 * Builds a plain-text diagnostic report for app-key setup and appends nothing to the file but
 * overwrites an error log on external storage. getPkgSigKeyLog assembles the package name, the MD5
 * of the first signing certificate (getSignature, then stringMD5, then byteArrayToHex), the key,
 * and an expiry date for long keys. It also adds the static webLoginfo and code fields, which
 * other code must set before the call for them to show. commentMsg turns an init code into a
 * message, and writeEror_to_txt stamps each error with get_nowDate.
 */
package com.pelrofen.scanner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.text.TextUtils;

import sdk.license.appkey.AppKeyUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Calendar;

public class CommonUtil {
    /**
     * Resolved once, when the class loads.
     */
    public static final String DIR_LOG_RESULT = Environment.getExternalStorageDirectory() + "/ScannerLog/";

    /**
     * Shared mutable state read by getPkgSigKeyLog; an empty value leaves out the web response
     * line.
     */
    public static String webLoginfo = "";
    /**
     * -100 means no init code recorded yet, and getPkgSigKeyLog skips both code lines while it
     * holds.
     */
    public static int code = -100;
    public static String byteArrayToHex(byte[] byteArray) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        char[] resultCharArray =new char[byteArray.length * 2];
        int index = 0;
        for (byte b : byteArray) {

            // The byte is sign-extended to int before the shift, so the mask is needed; for 0xAB
            // (-85), 0xFFFFFFAB >>> 4 masks to 0xA, giving "A", and the next line gives "B".
            resultCharArray[index++] = hexDigits[b >>>      4 & 0xf];
            resultCharArray[index++] = hexDigits[b & 0xf];

        }

        return new String(resultCharArray);
    }

    public static  String getPkgSigKeyLog(Context context, String strAppKey){


        StringBuffer sb = new StringBuffer();
        String pk = context.getPackageName();

        String Sig = getSignature(context, pk);
        sb.append("请将下面日志发送给示例科技技术支持：");
        // A null package or signature still prints its label but no newline, so the next label
        // follows on the same line.
        sb.append("Pkg:"+(pk==null?"":pk+"\n"));
        sb.append("Sig:"+(Sig!=null?Sig+"\n":""));
        sb.append("Appkey:"+strAppKey +"\n");
        // 长appkey，附加过期日期
        if(strAppKey.length()>=26){

            // Only keys of 26 or more characters carry an expiry date.
            String date = AppKeyUtil.getExpireDate(strAppKey);
            sb.append("ExpireDate:"+date+"\n");
        }

        if(!TextUtils.isEmpty(webLoginfo)){
            sb.append("web response:"+webLoginfo+"\n");
        }

        if(code!=-100){
            sb.append("init code:" + code+"\n");
            sb.append("init msg:"+ commentMsg(code)+"\n");
        }
        return sb.toString();

    }



    public static String getSignature(Context context, String pkgName){

        try {
            PackageManager pm = context.getPackageManager();

            // 注意，这里的Flag是GET_SIGNATURES
            PackageInfo packageInfo = pm.getPackageInfo(pkgName,
                    PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;
            // Only the first signature is hashed, giving 32 uppercase hex characters.
            if(signs.length>0){
                Signature sign = signs[0];

                String sigStr = stringMD5(sign.toByteArray());
                return sigStr;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


        // Reached when the package lookup throws or no signatures are returned.
        return null;
    }

    public static String get_nowDate(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at zero. No value is zero-padded, so single-digit months and days
        // appear as one digit.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DATE);

        return new StringBuilder().append(year).append("-").append(month).append("-").append(day).toString();
    }

    public static String stringMD5(byte[] byteToEncrypt) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteToEncrypt);
            byte[] messageDigest = md5.digest();
            return byteArrayToHex(messageDigest);
        } catch (Exception e) {

        }
        // Returned when no MD5 digest is available.
        return null;
    }
	/*
	 * 写错误日志
	 */
    public static void writeEror_to_txt(String Error) throws IOException {
        File dir = new File(DIR_LOG_RESULT);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(DIR_LOG_RESULT, "ScannerLog.txt");
        if (!file.exists()) {
            file.createNewFile();
        }

        FileWriter filerWriter = null;

        String text = "时间:"+get_nowDate()+"---error:" + Error;
        try {
            // Append is false, so each call replaces the file and only the latest error is kept. A
            // write failure is printed, but failures from mkdirs, createNewFile or close reach the
            // caller.
            filerWriter = new FileWriter(file, false);

            filerWriter.write(text+"\r\n");

        } catch (IOException e) {

            e.printStackTrace();
        } finally {
            if (filerWriter != null) {
                filerWriter.close();
            }
        }
    }

    public static  String commentMsg(int err){

        // -3 and 103 share a message, as do -2 with 101 and -1 with 102. Unlisted codes return
        // null, which getPkgSigKeyLog prints as "null".
        switch (err) {
            case 0:
                return "初始化成功";

            case -1:
            case 102:
                return "AppKEY错误";

            case 202:
                return"其他错误";
            case 103:
                return "超过时间限制";

            case 104:
                return "达到设备限制";
            case -3:// 超过时间限制
                return "超过时间限制";
            case -2:// 包名有误
            case 101:
                return "包名有误";
            case 205:
                return "包名/签名错误";

            case 201:
                return "签名有误";
            case 203:
                return "服务器错误";
            case 204:
                return "网络错误";
            default:
                return null;
        }

    }
}
