package com.i8h.ipconnection.help;

public class I8HMediaPlayHelp  {
}
