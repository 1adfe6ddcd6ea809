BlueToothplayrs:Bluetooth
MapName:Карта
StartGold:Стартовое золото
YouFish:Ваши фишки
Youcantbay:Не хватает золота
Yourwontbay:Хотите купить
arenda:Аренда
back:Назад
beonat:В обмен на
copmputers:Компьютеры
cost:Цена
falsetrade:Сделка отклонена
gold:золота
holder:Владелец
loss:Проигрыш:
map:Карта
map1:Тортуга
map2:Ямайка
map3:Багамы
map4:Кюрасао
menu:Меню
mysic:Звук?
next:Далее
no:Нет
nobody:Без владельца
offer:Предлагает
ok:ОК
play:Играть
players:Люди
score:Рекорды
thisland:на этот участок
truetrade:Сделка заключена!
win:Выигрыш:
winner:Победитель:
wontsell:Вы хотите
yes:Да
yorlend:Ваши участки
yourgold:Ваше золото
