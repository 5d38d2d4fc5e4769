package com.zalratro.sana.user.util

/**
 * Checks an Iranian national code: ten digits, not all the same, whose last digit is the check
 * digit of the first nine (their sum weighted 10 down to 2, modulo 11: a remainder below 2 is the
 * check digit itself, otherwise 11 minus the remainder).
 */
class NationalCodeChecker {
    fun validate(code: String): Boolean {
        if (code.length != 10 || !code.all { it in '0'..'9' }) return false
        if (code.all { it == code[0] }) return false
        val digits = code.map { it - '0' }
        val sum = (0 until 9).sumOf { digits[it] * (10 - it) }
        val remainder = sum % 11
        val check = digits[9]
        return if (remainder < 2) check == remainder else check == 11 - remainder
    }
}
