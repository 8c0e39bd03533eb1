package com.allelia.kcmtc.model.login;

/**
 * Response body of login.php; nothing in the app reads its fields.
 */
public class LoginData {
}
