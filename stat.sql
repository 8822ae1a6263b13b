-- Tables that App's query reads in the database stat.
create schema dw;

create table dw.souscripteur (
    id integer primary key,
    lib_sou varchar(100)
);

create table dw.police (
    cod_pol varchar(20) primary key,
    lien_sou integer references dw.souscripteur (id),
    cod_pay varchar(3)
);
