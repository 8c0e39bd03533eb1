package com.allelia.kcmtc.model.login;

/**
 * Request body of login.php; nothing in the app builds one yet.
 */
public class LoginRequestData {
}
