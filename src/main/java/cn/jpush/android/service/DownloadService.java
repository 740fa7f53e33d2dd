/*
 * An IntentService that does no work on the intents it receives; its worker name is built once at
 * class load by XOR-ing each character of a string with a five-entry key picked by position.
 */
package cn.jpush.android.service;

import android.app.IntentService;
import android.content.Intent;

public class DownloadService extends IntentService {

	/**
	 * Set only in the static block and passed to the IntentService constructor as the worker
	 * thread's name.
	 */
	private static final String serviceName;
	static {
        // 按位置异或解码服务名
        char[] chars = "".toCharArray();
        int length = chars.length;
        int n = 0;
        do {
            int k;
            switch (n % 5) {
                case 0:k=84;break;
                case 1:k=96;break;
                case 2:k=48;break;
                case 3:k=49;break;
                default:k=80;break;
            }
            chars[n] = (char) (chars[n] ^ k);
            n++;
        } while (length > n);
        serviceName = new String(chars).intern();
	}

	public DownloadService() {
		super(serviceName);
	}

	@Override
    protected void onHandleIntent(Intent intent) {
	}
}
