e0:Русский
e1:English
